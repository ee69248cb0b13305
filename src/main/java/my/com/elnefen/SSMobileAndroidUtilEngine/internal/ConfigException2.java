/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ConfigException2 extends RuntimeException {
}
