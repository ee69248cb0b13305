/*
 * Unchecked; declares no constructor, field or message of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SSRegisterSingletonCollapse extends RuntimeException {
}
