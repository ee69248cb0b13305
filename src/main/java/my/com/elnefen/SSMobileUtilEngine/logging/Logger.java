/*
 * Each level has one log method and one enabled query: debug, error, info, verbose and warning.
 * Error has a second form that takes a Throwable first. DiscardLogger answers every query false.
 */
package my.com.elnefen.SSMobileUtilEngine.logging;

/**
 * Leveled logger of the SDK engines (messages in String.format style).
 */
public interface Logger {

    void debug(String formatMessage, Object... params);

    void error(String formatMessage, Object... params);

    void error(Throwable e, String formatMessage, Object... params);

    void info(String formatMessage, Object... params);

    void verbose(String formatMessage, Object... params);

    void warning(String formatMessage, Object... params);

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isVerboseEnabled();

    boolean isWarningEnabled();
}
