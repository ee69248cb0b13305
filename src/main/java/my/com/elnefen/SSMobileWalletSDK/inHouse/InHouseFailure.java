/*
 * Unchecked exception, built only through its no-argument constructor, carrying no message.
 */
package my.com.elnefen.SSMobileWalletSDK.inHouse;

public class InHouseFailure extends RuntimeException {
    public InHouseFailure() {
        super();
    }
}
