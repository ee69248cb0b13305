/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCacheException3 extends RuntimeException {

    public WalletCacheException3() {
        super();
    }
}
