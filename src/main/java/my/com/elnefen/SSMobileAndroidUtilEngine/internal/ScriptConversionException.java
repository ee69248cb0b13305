/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ScriptConversionException extends RuntimeException {
}
