// Stand-in for my.com.elnefen.SSMobileWalletHce.SSMobileWalletHCE, the wallet's HCE (card emulation)
// SDK, which is not in the checkout and no registry serves. Only the members the app calls; no HCE
// token or session exists here.
package my.com.elnefen.SSMobileWalletHce;

public final class SSMobileWalletHCE {

    private SSMobileWalletHCE() {
    }

    /**
     * Ends the HCE session when the wallet session is cleared; with no HCE SDK there is none.
     */
    public static void clearSessionTask() {
    }
}
