/*
 * Unchecked exception that SdkImageConfirmationBinding's single-argument inflate and bind catch,
 * returning null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ImageConfirmationBindingException extends RuntimeException {
}
