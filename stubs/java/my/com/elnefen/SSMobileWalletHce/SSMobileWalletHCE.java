// Stand-in for my.com.elnefen.SSMobileWalletHce.SSMobileWalletHCE, the wallet's HCE (card emulation)
// SDK, which is not in the checkout and no registry serves. Only the members the app calls; no HCE
// token or session exists here: every call that takes a listener is answered on the main thread with
// a failure, and nothing is paired, enrolled or paid.
package my.com.elnefen.SSMobileWalletHce;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType;
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceCardEnrollmentListener;
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceListener;
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceNFCPaymentListener;
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHcePairingListener;
import my.com.elnefen.SSMobileWalletHce.vo.DesignVO;
import my.com.elnefen.SSMobileWalletHce.vo.WalletCardVO;

public final class SSMobileWalletHCE {

    /** Error code of the failure every call gets: there is no HCE session. */
    public static final String CODE_NO_SESSION = "404";

    private SSMobileWalletHCE() {
    }

    /**
     * Ends the HCE session when the wallet session is cleared; with no HCE SDK there is none.
     */
    public static void clearSessionTask() {
    }

    /** Whether contactless payment is registered to run on its own; with no HCE session it is not. */
    public static boolean isAutoPayEnable() {
        return false;
    }

    /** Suspends the card's payment token; with no HCE session there is none. */
    public static void performSuspendTokenStatus(Activity activity, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Resumes the card's payment token; with no HCE session there is none. */
    public static void performResumeTokenStatus(Activity activity, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Deletes the card's payment token; with no HCE session there is none. */
    public static void performDeleteTokenStatus(Activity activity, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Makes the card's token the default for payment; with no HCE session there is none. */
    public static void performSetDefaultToken(Activity activity, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Clears the default payment token; with no HCE session there is none. */
    public static void performDeleteDefaultToken(Activity activity, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Lists the device's payment tokens; with no HCE session there are none to list. */
    public static void performGetTokenList(Context context, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Registers contactless payment to run on its own; with no HCE session it cannot. */
    public static void registerAutomaticPayment(
            Context context, SSMobileWalletHceEnumType.AutoModeType mode, SSWalletHceNFCPaymentListener listener) {
        answerNoSession(listener);
    }

    /** Unregisters contactless payment; with no HCE session nothing is registered. */
    public static void unregisterAutomaticPayment(Context context, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Starts the HCE push service; with no HCE session it fails. */
    public static void performHceFcmServiceInit(Context context) throws SSError {
        throw noSession();
    }

    /** Registers the push token with the HCE service; with no HCE session it fails. */
    public static void fcmTokenRegistration(Context context, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Hands a push message to the HCE service; with no HCE session it fails. */
    public static void performProcessRemoteMessage(Context context, Map<String, String> data, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Loads the card's art for the payment screen; with no HCE session there is no token to show. */
    public static void performGetCardArt(Context context, WalletCardVO card, SSWalletHceListener listener) {
        answerNoSession(listener);
    }

    /** Pays contactless with the card's token; with no HCE session there is none. */
    public static void performNFCPayment(
            Activity activity, DesignVO design, WalletCardVO card, SSWalletHceNFCPaymentListener listener) {
        answerNoSession(listener);
    }

    /** Pairs the device with the HCE service; with no HCE session it fails. */
    public static void performPairing(Activity activity, SSWalletHcePairingListener listener) {
        answerNoSession(listener);
    }

    /** Enrolls the card for contactless payment; with no HCE session it fails. */
    public static void performCardEnrollment(
            Activity activity, DesignVO design, WalletCardVO card, SSWalletHceCardEnrollmentListener listener) {
        answerNoSession(listener);
    }

    private static void answerNoSession(SSWalletHceListener listener) {
        final SSError error = noSession();
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    private static SSError noSession() {
        return new SSError(
                SSMobileWalletHCE.class.getName(),
                SSErrorType.SSErrorTypeApplication,
                CODE_NO_SESSION,
                null,
                "No HCE session",
                null,
                null);
    }
}
