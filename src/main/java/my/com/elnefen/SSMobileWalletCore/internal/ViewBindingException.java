/*
 * Unchecked exception with no message; WalletCustomUiBaseBinding.inflate(LayoutInflater) catches
 * it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ViewBindingException extends RuntimeException {
    public ViewBindingException() {
    }
}
