/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package my.com.elnefen.configuration.internal;

public class ConfigurationException extends RuntimeException {
}
