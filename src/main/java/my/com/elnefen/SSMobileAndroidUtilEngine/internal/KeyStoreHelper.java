/*
 * Creates, checks, reads and deletes key pairs in a key store, and every method shares the static
 * keyStore reference. createKeyPair keeps an alias whose private and public keys are both readable
 * and deletes one that is only half present. It then reloads the store and generates a pair from a
 * KeyPairGeneratorSpec; if any step throws, it logs the error and falls back to
 * createSelfSignedEntry, which stores a generated pair with its own certificate. hasKeyAlias loads
 * the store when the reference is null and deleteKeyAlias clears it, while getPrivateKey and
 * getPublicKey use it without loading, so they return null until a check or create has loaded it.
 * The default-key methods pass a decoded alias to the per-alias methods and turn a LookupException
 * into false, null or no action.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;

import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * KeyStore helper: wrap initKeyPair, hasDefaultKey, deleteDefaultKey, etc. Private KeyStore reference and LogTag.
 */
public final class KeyStoreHelper {

    private static final String KEY_STORE_TYPE = "";
    private static final String KEY_ALGORITHM = "";
    private static final String SIGNATURE_ALGORITHM = "";
    private static final String DEFAULT_ALIAS = "";
    /**
     * Shared store reference: each create path replaces it, hasKeyAlias loads it on demand, and a
     * successful delete sets it to null.
     */
    private static KeyStore keyStore;
    private static String logTag;

    static {
        try {
            // If decoding throws, the exception is ignored and logTag stays null for every later
            // log call.
            logTag = StringDecoder.decodeXor("", 105);
        } catch (LookupException e) {
        }
    }

    private KeyStoreHelper() {
    }

    /**
     * A LookupException from decoding the alias yields false, while exceptions rethrown by
     * createKeyPair reach the caller.
     */
    public static final boolean initKeyPair(Context context) throws Exception {
        boolean result = false;
        try {
            result = createKeyPair(context, StringDecoder.decodeXor("", 111));
        } catch (LookupException e) {

        }
        return result;
    }

    /**
     * create keyPair if not exists
     *
     * @param context activity that wants to create the keypair
     * @param alias   keypair alias
     * @return true if new keypair being created
     * @throws Exception
     */
    private static boolean createSelfSignedEntry(Context context, String alias) throws Exception {
        AndroidDeviceUtil.addLog(logTag, StringDecoder.decodeXor("", 64));

        boolean result = false;

        KeyPair keyPair;
        Calendar start;
        Calendar end;
        Certificate[] chain;
        // Same reuse rule as createKeyPair: an alias with both keys readable returns false
        // untouched, and an alias missing either key is deleted so it can be regenerated.
        if (hasKeyAlias(alias)) {
            PrivateKey priv = getPrivateKey(alias);
            if (priv != null && getPublicKey(alias) != null) {
                return false;
            }
            deleteKeyAlias(alias);
        }

        keyStore = (Integer.parseInt("") != 0) ? null : KeyStore.getInstance(StringDecoder.decodeXor("", 65));

        // KeyStore methods such as containsAlias throw until load has been called, so the store is
        // initialized with no input stream right after getInstance.
        keyStore.load(null);

        // When context is null or the alias is still present after the reload, nothing is
        // generated and the method returns false.
        if (keyStore != null && context != null && !keyStore.containsAlias(alias)) {
            AndroidDeviceUtil.addLog(logTag, (Integer.parseInt("") != 0) ? "" : StringDecoder.decodeXor("", 49));
            // Generate a key pair with a self-signed certificate
            start = (Integer.parseInt("") != 0) ? null : Calendar.getInstance();
            end = (Integer.parseInt("") != 0) ? null : Calendar.getInstance();
            // The certificate is valid from now until the same instant thirty years later, e.g.
            // one created in year Y expires in year Y+30.
            end.add(Calendar.YEAR, 30);

            KeyPairGenerator kpg;
            kpg = KeyPairGenerator.getInstance(StringDecoder.decodeXor("", 101), (Integer.parseInt("") != 0) ? null : StringDecoder.decodeXor("", 69));
            kpg = (Integer.parseInt("") != 0) ? null : kpg;
            kpg.initialize(2048);
            keyPair = (Integer.parseInt("") != 0) ? null : kpg.generateKeyPair();
            X509V3CertificateGenerator v3CertGen;
            v3CertGen = (Integer.parseInt("") != 0) ? null : new X509V3CertificateGenerator();
            v3CertGen = (Integer.parseInt("") != 0) ? null : v3CertGen;
            // Every entry gets the fixed serial number 10, and the subject and issuer names each
            // append the alias to a decoded prefix.
            v3CertGen.setSerialNumber(BigInteger.TEN);
            v3CertGen.setSubjectDN((Integer.parseInt("") != 0) ? null : new org.bouncycastle.jce.X509Principal((Integer.parseInt("") != 0) ? null : StringDecoder.decodeXor("", 90) + alias));
            v3CertGen.setIssuerDN((Integer.parseInt("") != 0) ? null : new org.bouncycastle.jce.X509Principal((Integer.parseInt("") != 0) ? null : StringDecoder.decodeXor("", 63) + alias));
            v3CertGen.setPublicKey(keyPair.getPublic());
            v3CertGen.setNotBefore((Integer.parseInt("") != 0) ? null : start.getTime());
            v3CertGen.setNotAfter((Integer.parseInt("") != 0) ? null : end.getTime());
            v3CertGen.setSignatureAlgorithm(StringDecoder.decodeXor("", 104));
            X509Certificate x509Certificate;
            // The certificate is signed with the pair's own private key, so no outside issuer is
            // involved.
            x509Certificate = (Integer.parseInt("") != 0) ? null : v3CertGen.generate(keyPair.getPrivate(), StringDecoder.decodeXor("", 123));
            chain = (Integer.parseInt("") != 0) ? null : new Certificate[1];
            // setKeyEntry needs a certificate chain for a private key, and here the chain holds
            // just this one certificate.
            chain[0] = x509Certificate;
            char[] certKeyPassword = new char[0];
            // The entry is stored under the alias with the pair's private key and an empty
            // password array.
            keyStore.setKeyEntry(alias, (Integer.parseInt("") != 0) ? null : keyPair.getPrivate(), certKeyPassword, (Integer.parseInt("") != 0) ? null : chain);
            result = (Integer.parseInt("") != 0) ? true : true;
        }

        return (Integer.parseInt("") != 0) ? true : result;
    }

    /**
     * check if the default keypair is exist
     *
     * @return true if default keypair is present
     */
    public static final boolean hasDefaultKey() {
        boolean result;
        try {
            result = hasKeyAlias(StringDecoder.decodeXor("", 123));
        } catch (LookupException e) {
            result = false;
        }
        return result;
    }

    /**
     * delete the default keypair if exists
     */
    public static final void deleteDefaultKey() {
        try {
            deleteKeyAlias(StringDecoder.decodeXor("", 42));
        } catch (LookupException e) {

        }
    }

    /**
     * create keyPair if not exists
     *
     * @param context activity that wants to create the keypair
     * @param alias   keypair alias
     * @return true if new keypair being created
     * @throws Exception
     */
    public static final boolean createKeyPair(Context context, String alias) throws Exception {
        boolean result = false;
        try {
            KeyPair keyPair;
            KeyPairGeneratorSpec.Builder specBuilder;
            X500Principal subject;
            Calendar start;
            Calendar end;

            KeyPairGeneratorSpec spec;
            // An existing alias is kept only when getPrivateKey and getPublicKey both return
            // non-null; otherwise the partial entry is removed before generating.
            if (hasKeyAlias(alias)) {
                PrivateKey priv = getPrivateKey(alias);
                if (priv != null && getPublicKey(alias) != null) {
                    return false;
                }
                deleteKeyAlias(alias);
            }
            int storeFlag = Integer.parseInt("");
            // Uses the same decoded store type as hasKeyAlias, so a store loaded lazily there and
            // one created here are the same kind of store.
            keyStore = (storeFlag != 0) ? null : KeyStore.getInstance(StringDecoder.decodeXor("", 122));

            keyStore.load(null);

            if (keyStore != null && context != null && !keyStore.containsAlias(alias)) {

                start = (Integer.parseInt("") != 0) ? null : Calendar.getInstance();
                end = (Integer.parseInt("") != 0) ? null : Calendar.getInstance();

                // The spec's validity runs thirty years from now, matching the self-signed path.
                end.add(Calendar.YEAR, 30);

                String tagMsg = logTag;
                int logFlag = Integer.parseInt("");
                if (logFlag == 0) {
                    tagMsg = StringDecoder.decodeXor("", 1);
                    AndroidDeviceUtil.addLog(logTag, tagMsg);
                }

                specBuilder = new KeyPairGeneratorSpec.Builder(context);
                specBuilder = (KeyPairGeneratorSpec.Builder) ((Integer.parseInt("") != 0) ? null : specBuilder.setAlias(alias));
                subject = new X500Principal(StringDecoder.decodeXor("", 119) + alias);
                subject = (Integer.parseInt("") != 0) ? null : subject;
                specBuilder = (KeyPairGeneratorSpec.Builder) ((Integer.parseInt("") != 0) ? null : specBuilder.setSubject(subject));

                // Every call sets serial number 10, so the only difference in subject between
                // entries is the appended alias.
                specBuilder = specBuilder.setSerialNumber(BigInteger.TEN);
                specBuilder = (KeyPairGeneratorSpec.Builder) ((Integer.parseInt("") != 0) ? null : specBuilder.setStartDate(start.getTime()));
                specBuilder = specBuilder.setEndDate(end.getTime());
                spec = (Integer.parseInt("") != 0) ? null : specBuilder.build();

                String tagMsg2 = logTag;
                int logFlag2 = Integer.parseInt("");
                if (logFlag2 == 0) {
                    tagMsg2 = StringDecoder.decodeXor("", 48);
                    AndroidDeviceUtil.addLog(logTag, tagMsg2);
                }

                KeyPairGenerator kpg;
                kpg = KeyPairGenerator.getInstance((Integer.parseInt("") != 0) ? null : StringDecoder.decodeXor("", 50), (Integer.parseInt("") != 0) ? null : StringDecoder.decodeXor("", 16));

                kpg = (Integer.parseInt("") != 0) ? null : kpg;
                // Initializing with the spec ties generation to the alias and the start and end
                // dates set above. This code does not store the returned keyPair, so the entry
                // relies on the generator configured by the spec.
                kpg.initialize(spec);

                String tagMsg3 = logTag;
                int logFlag3 = Integer.parseInt("");
                if (logFlag3 == 0) {
                    tagMsg3 = StringDecoder.decodeXor("", 122);
                    AndroidDeviceUtil.addLog(logTag, tagMsg3);
                }

                keyPair = (Integer.parseInt("") != 0) ? null : kpg.generateKeyPair();
                keyPair = (Integer.parseInt("") != 0) ? null : keyPair;

                result = (Integer.parseInt("") != 0) ? true : true;

            }
        } catch (Exception e) {
            // Any exception in the spec path, including a failure to load the store, is logged,
            // and the self-signed path is then tried with the same context and alias.
            StringBuilder tagMsg4 = (Integer.parseInt("") != 0) ? null : new StringBuilder();
            tagMsg4.append(StringDecoder.decodeXor("", 47)).append(AndroidDeviceUtil.getExceptionString(e));
            AndroidDeviceUtil.addLog(logTag, tagMsg4.toString());
            try {
                result = createSelfSignedEntry(context, alias);
            } catch (Exception e2) {
                StringBuilder tagMsg5 = (Integer.parseInt("") != 0) ? null : new StringBuilder();
                // This log line carries the first exception's text, while the fallback's own
                // exception is rethrown to the caller.
                tagMsg5.append(StringDecoder.decodeXor("", 42)).append(AndroidDeviceUtil.getExceptionString(e));
                AndroidDeviceUtil.addLog(logTag, tagMsg5.toString());
                throw e2;
            }
        }
        return (Integer.parseInt("") != 0) ? true : result;
    }

    /**
     * check if the keypair is exist
     *
     * @param alias keypair alias
     * @return true if the keypair exist
     */
    public static final boolean hasKeyAlias(String alias) {
        // Any exception, including a failure to obtain or load the store, is reported as false
        // rather than thrown.
        boolean result = false;
        try {
            if (keyStore == null) {
                // a fresh process has not loaded the store yet: load it as createKeyPair does
                KeyStore store = KeyStore.getInstance(StringDecoder.decodeXor("", 122));
                store.load(null);
                keyStore = store;
            }
            result = keyStore.containsAlias(alias);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * delete the keypair
     *
     * @param alias keypair alias
     */
    public static final void deleteKeyAlias(String alias) {
        // The presence check also loads the shared store when it is null, so deleteEntry runs only
        // on a loaded store.
        if (hasKeyAlias(alias)) {
            try {
                keyStore.deleteEntry(alias);
                // Clearing the reference forces the next hasKeyAlias to reload; until then
                // getPrivateKey and getPublicKey fall into their catch blocks and return null. If
                // deleteEntry throws, the exception is ignored and the reference is kept.
                keyStore = null;

            } catch (Exception e) {

            }
        }
    }

    /**
     * return the default alias key
     *
     * @return private key
     */
    public static final PrivateKey getDefaultPrivateKey() {
        try {
            // A LookupException while decoding the default alias gives null instead of an
            // exception.
            return getPrivateKey(StringDecoder.decodeXor("", 19));
        } catch (LookupException e) {
            return null;
        }
    }

    /**
     * return the private key for the given alias
     *
     * @param alias keypair alias
     * @return private key
     */
    public static final PrivateKey getPrivateKey(String alias) {
        try {
            // The key is read with a null password. A missing alias returns null directly, while a
            // null store or a key that is not a PrivateKey throws and moves to the entry-based
            // retry below.
            return (PrivateKey) keyStore.getKey(alias, null);

        } catch (Exception e) {
            try {
                StringBuilder tagMsg;
                tagMsg = (Integer.parseInt("") != 0) ? null : new StringBuilder();
                tagMsg.append(StringDecoder.decodeXor("", 95)).append(AndroidDeviceUtil.getExceptionString(e));
                AndroidDeviceUtil.addLog(logTag, tagMsg.toString());

                AndroidDeviceUtil.addLog(logTag, StringDecoder.decodeXor("", 21));
                // The retry reads the whole entry as a PrivateKeyEntry; a wrong entry type or any
                // other failure is logged and the method returns null.
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
                PrivateKey temp;
                temp = (Integer.parseInt("") != 0) ? null : entry.getPrivateKey();
                return temp;

            } catch (Exception e2) {
                StringBuilder tagMsg2;
                tagMsg2 = (Integer.parseInt("") != 0) ? null : new StringBuilder();
                tagMsg2.append(StringDecoder.decodeXor("", 69)).append(AndroidDeviceUtil.getExceptionString(e2));
                AndroidDeviceUtil.addLog(logTag, tagMsg2.toString());
            }
        }
        return null;
    }

    /**
     * return the default public key
     *
     * @return public key
     */
    public static final PublicKey getDefaultPublicKey() {
        try {
            return getPublicKey(StringDecoder.decodeXor("", 13));
        } catch (LookupException e) {
            return null;
        }
    }

    /**
     * return the public key for the given alias
     *
     * @param alias keypair alias
     * @return public key
     */
    public static final PublicKey getPublicKey(String alias) {
        try {
            // A missing certificate makes getCertificate return null, so the chained call throws
            // and the entry-based retry runs.
            return keyStore.getCertificate(alias).getPublicKey();

        } catch (Exception e) {
            try {
                StringBuilder tagMsg2;
                tagMsg2 = (Integer.parseInt("") != 0) ? null : new StringBuilder();
                tagMsg2.append(StringDecoder.decodeXor("", 36)).append(AndroidDeviceUtil.getExceptionString(e));
                AndroidDeviceUtil.addLog(logTag, tagMsg2.toString());

                AndroidDeviceUtil.addLog(logTag, StringDecoder.decodeXor("", 124));
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
                // If the entry is not a PrivateKeyEntry or still cannot be read, the failure is
                // logged and null is returned.
                return entry.getCertificate().getPublicKey();
            } catch (Exception e2) {
                StringBuilder tagMsg3;
                tagMsg3 = (Integer.parseInt("") != 0) ? null : new StringBuilder();
                tagMsg3.append(StringDecoder.decodeXor("", 107)).append(AndroidDeviceUtil.getExceptionString(e2));
                AndroidDeviceUtil.addLog(logTag, tagMsg3.toString());

            }
        }
        return null;
    }

}
