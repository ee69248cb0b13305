/*
 * Unchecked exception with only a no-argument constructor, so no message.
 */
package my.com.elnefen.SSMobileWalletSDK.common;

public class NullArgumentFailure extends RuntimeException {
    public NullArgumentFailure() {
        super();
    }
}
