/*
 * Unchecked exception with no declared members, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class DuitNowTransferTypeLookupException extends RuntimeException {
}
