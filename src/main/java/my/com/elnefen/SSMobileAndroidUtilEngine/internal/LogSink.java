/*
 * Callback contract for logging an event code, data, function name and throwable.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

interface LogSink {
    void log(String eventCode, String eventData, String functionName, Throwable throwable);
}
