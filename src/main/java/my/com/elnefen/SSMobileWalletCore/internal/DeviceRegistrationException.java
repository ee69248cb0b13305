/*
 * Unchecked exception type with only the default constructor and no message of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class DeviceRegistrationException extends RuntimeException {}
