package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSFingerprintHandlerListener;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * Fingerprint handler class.
 * <p>
 * Fingerprint handler class handles the following 2 operation:
 * <p>
 * 1. Perform fingerprint authentication. <p>
 * 2. Perform fingerprint enrollment. <p>
 *
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    //ANDROID M ONLY
    private FingerprintManager fingerprintManager;
    private KeyStore keyStore;
    private Cipher cipher;
    private KeyGenerator keyGenerator;
    private FingerprintManager.CryptoObject cryptoObject;
    private final Context context;
    private SSFingerprintHandlerListener listener;
    private CancellationSignal cancellationSignal;
    private boolean stopped;

    //Logger
    private static  Logger logger;

    private static final String blankString = "";
    private static final String emptyString = "";


    //Class Initializer
    static
    {
        try
        {
            //Logger
            FingerprintHandler.logger = AndroidUtilAPI.getLogger() ;

        }//try
        catch (UtilRuntimeException aEx)
        {
            //Silent exception
        }//catch
    }//Class initializer

    /**
     * <p>
     * Constructor
     * </p>
     * @param context
     *
     */
    protected FingerprintHandler(Context context) {
        this.context = context;
    }

    /**
     * <p>
     * Constructor
     * </p>
     *
     * @param context
     *
     * @param listener
     *
     * @throws SSError
     */
    protected FingerprintHandler(Context context, SSFingerprintHandlerListener listener) throws SSError {

        this.context = context;

        if (prepareCryptoObject(context)) {
            // The FingerprintManager class handles all interaction with the fingerprint hardware and takes the CryptoObject
            // as a parameter.
            this.fingerprintManager =
                    context.getSystemService(FingerprintManager.class);

            this.listener = listener;
        }
    }


    private boolean prepareCryptoObject(Context context) throws SSError {
        if (isDeviceEnabledFingerPrint(context)) {

            try {
                if (cipher == null) cipher = Cipher.getInstance(StringDecoder.decodeXor(emptyString, 95));

                if (cipher != null) {
                    if (!initCipher(cipher, StringDecoder.decodeXor(emptyString, 109))) {
                        throw new SSError(getClass().getName(), SSErrorType.SSErrorTypeApplication, StringDecoder.decodeXor(emptyString, 112), null, null, null, null);
                    }//if
                    else
                        cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    return true;
                }//if

            }//try
            catch (final SSError aError) {
                throw aError;
            }//catch
            catch (final Exception aEx) {
                //Falls through to the generic error below.
            }//catch

            throw new SSError(getClass().getName(), SSErrorType.SSErrorTypeApplication, StringDecoder.decodeXor(emptyString, 42), null, null,
                    null, null);
        }

        return false;
    }

    /**
     * Check whether device is enabled fingerprint
     *
     * @param context       context instance.
     * <p>
     * This method does check the device enrollment state.
     * This operation checks the following :
     * <p>
     * 1. Check whether the required permission is granted <p>
     * 2. Check whether the device has fingerprint hardware <p>
     * 3. Check whether fingerprints are enrolled and the lock screen is secure <p>
     * <p>
     * @return True : Device is enabled with fingerprint authentication support <p>
     * <p>
     * @throws SSError when any of the checks fails <p>
     * <p>
     * @see SSError <p>
     * <p>
     */

    public static boolean isDeviceEnabledFingerPrint(Context context) throws SSError
    {

        String lStateReason = StringDecoder.decodeXor(blankString, 99); //Default state

        PermissionUtil.PermissionState state = PermissionUtil.check(context, StringDecoder.decodeXor(emptyString, 110));

        //Check permission
        if (PermissionUtil.checkPermissionRequired() && state != PermissionUtil.PermissionState.GRANT) {

            try {
                PermissionHelper.broadcastPermissionResult(context, AndroidUtilConstant.PERMISSION_REQUEST_CODE_USE_FINGERPRINT, state);
            }//try
            catch (Exception ex) {
                logger.debug(StringDecoder.decodeXor(emptyString, 92) + state.name());
            }

        } else {

            FingerprintManager fpManager = context.getSystemService(FingerprintManager.class);

            if (fpManager != null && fpManager.isHardwareDetected()) {

                //  checking whether there are enrolled fingerprints
                KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);

                if (!fpManager.hasEnrolledFingerprints()) {
                    lStateReason = StringDecoder.decodeXor(blankString, 15);
                }//if 
                else if (!keyguardManager.isKeyguardSecure()) {
                    // checking whether the lock screen security is enabled.
                    lStateReason = StringDecoder.decodeXor(blankString, 48);
                }//if 
                else
                {
                    logger.debug(StringDecoder.decodeXor(blankString, 40));
                    return true;
                }//else

            }//if

        }//else

        logger.debug(StringDecoder.decodeXor(blankString, 108) + lStateReason, new Object[0]);
        throw new SSError(StringDecoder.decodeXor(blankString, 36), SSErrorType.SSErrorTypeApplication, lStateReason, null, null, null, null);
    }

    /**
     * Check whether target device is support fingerprint interest.
     *
     * <p>
     *
     * This operation checks the state of the target device whether it is capable of doing fingerprint operation.
     * <p>
     *
     * @param context       context instance.
     *
     * <p>
     *
     * @return True : Device is capable of doing fingerprint operation <p>
     * False : Device is not capable of doing fingerprint operation <p>
     * <p>
     *
     */
    public static boolean isDeviceHardwareSupportFingerPrint(Context context) {

        if (PermissionUtil.isGrant(context, StringDecoder.decodeXor(blankString,  38))) {
            FingerprintManager fpManager = context.getSystemService(FingerprintManager.class);

            if (fpManager != null && fpManager.isHardwareDetected()) {
                logger.debug( StringDecoder.decodeXor(emptyString, 123));
                return true;
            }
        }

        logger.debug( StringDecoder.decodeXor(emptyString, 65));
        return false;
    }


    public static boolean performFingerprintEnrollment(Context context) throws SSError
    {
        logger.debug(StringDecoder.decodeXor(emptyString, 40));

        if (isDeviceEnabledFingerPrint(context)) {
            try
            {
                FingerprintHandler handler =  new FingerprintHandler(context);
                Cipher lCipher = Cipher.getInstance(StringDecoder.decodeXor(emptyString, 39));

                handler.createKey(StringDecoder.decodeXor(emptyString, 62), true);
                if (lCipher != null && handler.initCipher(lCipher, StringDecoder.decodeXor(emptyString, 71))) {
                    logger.debug(StringDecoder.decodeXor(emptyString,  93));
                    return true;
                }//if
            }//try
            catch (final Exception aEx) {
                //Falls through to the generic error below.
            }//catch

            throw new SSError(StringDecoder.decodeXor(emptyString, 1), SSErrorType.SSErrorTypeApplication, StringDecoder.decodeXor(emptyString, 113), null, null, null, null);
        }
        else
            return false;


    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString){
        if (!stopped)
            listener.onAuthenticationError(new SSError(getClass().getName(), SSErrorType.SSErrorTypeApplication, String.valueOf(errMsgId), null, errString.toString(), null, null));
    }

    @Override
    public void onAuthenticationFailed(){
        try {
            listener.onAuthenticationFailed(new SSError(getClass().getName(), SSErrorType.SSErrorTypeApplication, null, null, null, null, null));
        }
        catch(final UtilRuntimeException aEx)
        {
            //Silent exception
        }//catch
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString){
        try {
            listener.onAuthenticationHelpWarning(new SSError(getClass().getName(), SSErrorType.SSErrorTypeBusiness, String.valueOf(helpMsgId), null, helpString.toString(), null, null));
        }
        catch(final UtilRuntimeException aEx)
        {
            //Silent exception
        }//catch

    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        try {
            listener.onAuthenticated();
        }
        catch(final UtilRuntimeException aEx)
        {
            //Silent exception
        }//catch
    }


    public void startListening() {


        try {
            if (isDeviceEnabledFingerPrint(context)) {

                logger.debug(StringDecoder.decodeXor(emptyString, 95));

                // Reset the stopped flag.
                cancellationSignal = new CancellationSignal();
                stopped = false;
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            }
        }
        catch (SSError aError) {
            //Silent
        }//catch
    }

    public void stopListening() {

        if (cancellationSignal != null) {
            logger.debug(StringDecoder.decodeXor(emptyString, 72));
            stopped = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void createKey(String keyName, boolean invalidatedByEnrollment) {
        // Creates a key in the key store that requires user authentication before use.
        try {
            logger.debug(StringDecoder.decodeXor(emptyString, 84));

            keyStore = KeyStore.getInstance(StringDecoder.decodeXor(emptyString, 39));

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            keyGenerator = KeyGenerator.getInstance(StringDecoder.decodeXor(emptyString, 106),
                    StringDecoder.decodeXor(emptyString, 103));

            keyStore.load(null);
            KeyGenParameterSpec.Builder keyBuilder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(StringDecoder.decodeXor(emptyString, 57))
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            StringDecoder.decodeXor(emptyString, 57));

            keyBuilder.setInvalidatedByBiometricEnrollment(invalidatedByEnrollment);
            keyGenerator.init(keyBuilder.build());
            keyGenerator.generateKey();
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            throw new RuntimeException(exc);
        }
    }


    private boolean initCipher(Cipher cipher, String keyName) {

        logger.debug(StringDecoder.decodeXor(emptyString, 39));

        try {
            keyStore = KeyStore.getInstance(StringDecoder.decodeXor(emptyString, 107));
            keyStore.load(null);
            Key key = keyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE,(SecretKey) key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            logger.debug(StringDecoder.decodeXor(emptyString, 63) + e.getMessage());
            return false;
        } catch (KeyStoreException | UnrecoverableKeyException e) {

            logger.debug(StringDecoder.decodeXor(blankString, 78) + e.getMessage());
            return false;
        } catch (CertificateException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException(StringDecoder.decodeXor(emptyString, 78), e);
        }
    }


}//FingerprintHandler
