/*
 * Unchecked exception with no message; SuccessScreenBinding.inflate(LayoutInflater) catches it and
 * returns null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ViewBindingException2 extends RuntimeException {

    public ViewBindingException2() {
        super();
    }
}
