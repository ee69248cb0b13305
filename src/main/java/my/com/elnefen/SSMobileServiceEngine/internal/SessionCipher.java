package my.com.elnefen.SSMobileServiceEngine.internal;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO$1;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerKeyType;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.ByteUtil;
import my.com.elnefen.SSMobileUtilEngine.common.CompressionUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

/**
* Handles the AES and RSA payload encryption of the service layer.
* Derives session keys from hex inputs, keeps an RSA key pair and the
* server's public key per server identifier, and caches runtime keys.
 */
final class SessionCipher {

    private final ServiceAPI serviceApi;
    private final SecureRandom secureRandom;
    private final Map<String, KeyPair> keyPairs = new HashMap<>();
    private final Map<String, PublicKey> publicKeys = new HashMap<>();
    private final Map<String, String> runtimeKeys = new HashMap<>();
    private byte[] sessionKey = null;

    public SessionCipher(ServiceAPI serviceApi, SecureRandom secureRandom) {
        this.serviceApi = serviceApi;
        this.secureRandom = secureRandom;
    }

    /**
     * Generates a new RSA-2048 key pair for the server identifier and
     * exports its public key in XML format.
     * @return the public key as an XML string, or null if unavailable
     * @throws SSError if key generation or export fails
     */
    public String exportServerPublicKey() throws SSError {

        try {

            if (Integer.parseInt("") == 0) {

                this.keyPairs.put(serviceApi.getServerIdentifier(), CryptoUtil.RSA.generateKeyPair(2048, this.secureRandom));

            }

            if (this.keyPairs.get(serviceApi.getServerIdentifier()) != null) {

                return CryptoUtil.RSA.exportKeyToXML(this.keyPairs.get(Integer.parseInt("") == 0 ? serviceApi.getServerIdentifier() : null).getPublic());

            }

            return null;

        } catch (Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 57), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 39)), null, null, null, null);

        }

    }

    /**
     * Derives a session key and encrypts the payload with it, without storing the key:
     * key = first 32 bytes of AES(clientHex, nonceHex || sessionHex);
     * ciphertext = AES(key, UTF-8(plaintext)).
     * @param plaintext  the payload to encrypt
     * @param nonceHex   first part of the derivation data, in hex
     * @param sessionHex second part of the derivation data, in hex
     * @param clientHex  the derivation key, in hex
     * @return ciphertext as hex string, or null if plaintext is empty
     * @throws SSError if encryption fails
     */
    public String encryptPayload(String plaintext, String nonceHex, String sessionHex, String clientHex) throws SSError {

        if (this.serviceApi.getLogger().isDebugEnabled()) {

            final Logger logger = Integer.parseInt("") != 0 ? null : this.serviceApi.getLogger();
            logger.debug(PayloadDAO$1.indexOf("", 10) + plaintext, new Object[0]);
            this.serviceApi.getLogger().debug(PayloadDAO$1.indexOf("", 123) + nonceHex, new Object[0]);
            this.serviceApi.getLogger().debug(PayloadDAO$1.indexOf("", 95) + sessionHex);

        }

        try {

            if (!StringFormatUtil.isEmptyString(plaintext)) {

                final byte[] clientRaw = Integer.parseInt("") != 0 ? null : HexUtil.decode(clientHex);
                final byte[] nonceRaw = HexUtil.decode(nonceHex);
                final byte[] sessionRaw = HexUtil.decode(sessionHex);
                final byte[] derivedKey = Integer.parseInt("") != 0 ? null : this.deriveSessionKey(clientRaw, nonceRaw, sessionRaw);

                return HexUtil.encodeToString(CryptoUtil.AES.encrypt(derivedKey, ServiceConstants.EMPTY_BYTES, StringCodecUtil.encodeUTF8(plaintext)));

            }

        } catch (Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 4), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 17)), null, null, null, null);

        }

        return null;

    }

    /**
     * Decrypts a hex cipher text with the stored session key and, when GZIP
     * is enabled, decompresses the result.
     * @param hexCiphertext the hex cipher text body
     * @return the plaintext, or null when there is no content or no session key
     * @throws SSError if decryption fails
     */
    public String decryptSessionPayload(String hexCiphertext) throws SSError {

        try {

            String plaintext = null;

            if (!StringFormatUtil.isEmptyString(hexCiphertext) && this.sessionKey != null) {

                final byte[] derivedKey = CryptoUtil.AES.decrypt(sessionKey, ServiceConstants.EMPTY_BYTES, HexUtil.decode(hexCiphertext));

                if (derivedKey != null) {

                    plaintext = StringCodecUtil.decodeUTF8(derivedKey);

                }

                if (this.serviceApi.isEnableGZIP()) {

                    plaintext = CompressionUtil.Gzip.decompress(plaintext);

                }

                return plaintext;

            }

            return null;

        } catch (Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 118), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 75)), null, null, null, null);

        }

    }

    /**
     * Hybrid envelope: encrypts plaintext with a fresh random AES key, wraps
     * that key with the server's RSA public key, and returns the Base64
     * wrapped key followed by the cipher text (Base64 when GZIP is enabled,
     * hex otherwise).
     * @param plaintext the data to encrypt
     * @return composite string containing the wrapped key and ciphertext
     * @throws SSError if key generation or encryption fails
     */
    public String encryptWithWrappedKey(String plaintext) throws SSError {

        try {
            String rsaPath, aesPart;
            final byte[] freshKey = Integer.parseInt("") != 0 ? null : CryptoUtil.AES.generateKey(this.secureRandom);
            final byte[] keyEnvelope = Base64.encode(freshKey, 2);

            if (this.serviceApi.isEnableGZIP()) {

                final String compressed = CompressionUtil.Gzip.compress(plaintext);
                aesPart = Base64.encodeToString(Integer.parseInt("") != 0 ? null : CryptoUtil.AES.encrypt(freshKey, compressed.getBytes()), 2);

            } else {
                aesPart = HexUtil.encodeToString(CryptoUtil.AES.encrypt(freshKey, plaintext.getBytes()));
            }

            final byte[] rsaCipher = CryptoUtil.RSA.encrypt(publicKeys.get(Integer.parseInt("") != 0 ? null : serviceApi.getServerIdentifier()), keyEnvelope);
            rsaPath = Integer.parseInt("") != 0 ? null : Base64.encodeToString(rsaCipher, 2);

            ByteUtil.clearBuffer(freshKey);
            ByteUtil.clearBuffer(keyEnvelope);

            final StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            return builder.append(rsaPath).append("").append(aesPart).toString();

        } catch (final Exception e) {
            throw new SSError(PayloadDAO$1.indexOf("", 92), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 23)), null, null, null, null);
        }

    }

    /**
     * Decrypts a hybrid envelope produced by {@link #encryptWithWrappedKey(String)};
     * unwraps the AES key with the local RSA private key, then decrypts
     * the AES portion.
     * @param compositePayload composite string of the wrapped key and the cipher text
     * @return the decrypted plaintext, the input itself when it has no wrapped key,
     *         or null when it is empty
     * @throws SSError if unwrapping or decryption fails
     */
    public String decryptWrappedPayload(String compositePayload) throws SSError {

        try {

            String wrappedKey = null;
            String cipherBody = null;
            byte[] unwrappedKey = null;
            byte[] aesKey;

            if (!StringFormatUtil.isEmptyString(compositePayload)) {

                final String[] tokens = Integer.parseInt("") != 0 ? null : compositePayload.split(PayloadDAO$1.indexOf("", 43));

                if (tokens.length > 1) {
                    wrappedKey = tokens[0];
                    cipherBody = tokens[1];
                }

                if (wrappedKey == null) {
                    return compositePayload;
                }

                final PrivateKey privateKey = keyPairs.get(Integer.parseInt("") != 0 ? null : serviceApi.getServerIdentifier()).getPrivate();

                if (Integer.parseInt("") == 0) {
                    unwrappedKey = CryptoUtil.RSA.decrypt(privateKey, Base64.decode(wrappedKey));
                }

                aesKey = Base64.decode(unwrappedKey);

                final byte[] plainBytes;
                if (serviceApi.isEnableGZIP()) {
                    final byte[] compressedBase64 = CryptoUtil.AES.decrypt(aesKey, Base64.decode(cipherBody));
                    plainBytes = CompressionUtil.Gzip.decompress(Base64.decode(compressedBase64));
                } else {
                    plainBytes = CryptoUtil.AES.decrypt(aesKey, HexUtil.decode(cipherBody));
                }

                ByteUtil.clearBuffer(aesKey);
                ByteUtil.clearBuffer(unwrappedKey);

                return new String(plainBytes);

            }

            return null;

        } catch (Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 107), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 93)), null, null, null, null);

        }

    }

    /**
     * Encrypts the payload with the runtime key that belongs to the given
     * handler key type.
     * @param keyCategory the handler category selecting the key slot
     * @param payload  the plaintext to encrypt
     * @return the cipher text (Base64 when GZIP is enabled, hex otherwise)
     * @throws SSError if encryption fails
     */
    public String encryptForKeyType(ServiceHandlerKeyType keyCategory, String payload) throws SSError {

        try {
            if (this.serviceApi.isEnableGZIP()) {
                String data = payload;

                if (ServiceHandlerKeyType.ServiceHandlerKeyTypeDefault != keyCategory) {
                    data = CompressionUtil.Gzip.compress(payload);
                }

                return CryptoUtil.AES.encrypt(this.resolveKeyForType(keyCategory), data,  CryptoUtil.EncodingMode.EncodingModeBase64KeyBase64Data);
            }

            return CryptoUtil.AES.encrypt(this.resolveKeyForType(keyCategory), payload, CryptoUtil.EncodingMode.EncodingModeHexKeyHexData);

        } catch (final Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 114), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 84)), null, null, null, null);
        }

    }

    /**
     * Initialises a new session: clears the stored session key, derives and
     * stores a new one, then encrypts the (GZIP-compressed, if enabled) payload.
     * @param plaintext  the payload to encrypt
     * @param nonceHex   first part of the derivation data, in hex
     * @param sessionHex second part of the derivation data, in hex
     * @param clientHex  the derivation key, in hex
     * @return ciphertext as hex string, or null if plaintext is empty
     * @throws SSError if key derivation or encryption fails
     */
    public String initSessionAndEncrypt(String plaintext, String nonceHex, String sessionHex, String clientHex) throws SSError {

        ByteUtil.clearBuffer(this.sessionKey);
        byte[] regeneratedKey = null;
        this.sessionKey = null;

        try {

            if (!StringFormatUtil.isEmptyString(plaintext)) {
                if (this.serviceApi.isEnableGZIP()) {
                    plaintext = CompressionUtil.Gzip.compress(plaintext);
                }

                final byte[] decodedClientPart;
                final byte[] decodedKeyMaterial;
                if (Integer.parseInt("") != 0) {
                    decodedClientPart = null;
                    decodedKeyMaterial = null;
                } else {
                    decodedClientPart = HexUtil.decode(clientHex);
                    decodedKeyMaterial = HexUtil.decode(nonceHex);
                }
                final byte[] decodedTenantInfo = HexUtil.decode(sessionHex);

                final byte[] derivedKey = this.deriveSessionKey(decodedClientPart, decodedKeyMaterial, decodedTenantInfo);
                if (Integer.parseInt("") == 0) {
                    this.sessionKey = derivedKey;
                    regeneratedKey = derivedKey;
                }

                return HexUtil.encodeToString(CryptoUtil.AES.encrypt(regeneratedKey, ServiceConstants.EMPTY_BYTES, StringCodecUtil.encodeUTF8(plaintext)));

            }

        } catch (Exception e) {

            throw new SSError(PayloadDAO$1.indexOf("", 50), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 89)), null, null, null, null);

        }

        return null;

    }

    /**
     * Stores the server's RSA public key for the current server identifier.
     * @param xmlKey the public key in XML format
     */
    public void setServerPublicKey(String xmlKey) {

        this.publicKeys.put(Integer.parseInt("") != 0 ? null : serviceApi.getServerIdentifier(), CryptoUtil.RSA.restoreToPublicKeyFromXML(xmlKey));

    }

    /**
     * Stores a runtime key value, ignoring a {@link CryptoRuntimeException}.
     * @param slotName the key slot identifier
     * @param keyValue the key material to store
     */
    private void cacheRuntimeKey(String slotName, String keyValue) {

        try {

            this.runtimeKeys.put(slotName, keyValue);

        } catch (final CryptoRuntimeException e) {
        }

    }

    /**
     * Returns the runtime key associated with the given handler category,
     * creating it as needed.
     * @param category the handler key category
     * @return the key material, or null on a {@link CryptoRuntimeException}
     */
    private String resolveKeyForType(ServiceHandlerKeyType category) {

        try {

            switch (category) {
                case ServiceHandlerKeyTypeTokenBasedInit:
                    return this.getOrCreateRuntimeKey(ServiceConstants.TOKEN_INIT_KEY_SLOT, ServiceConstants.TOKEN_INIT_KEY_ID);

                case ServiceHandlerKeyTypeTokenBasedRefreshInit:
                    return this.getOrCreateRuntimeKey(ServiceConstants.TOKEN_REFRESH_KEY_SLOT, ServiceConstants.TOKEN_REFRESH_KEY_ID);

                default:
                    return this.getOrCreateRuntimeKey(ServiceConstants.DEFAULT_KEY_SLOT, ServiceConstants.DEFAULT_KEY_ID);

            }

        } catch (final CryptoRuntimeException e) {
        }

        return null;

    }

    /**
     * Retrieves a cached runtime key by slot name, returning null on a
     * {@link CryptoRuntimeException}.
     * @param slotName the key slot identifier
     * @return the key material, or null
     */
    private String findRuntimeKey(String slotName) {

        try {

            return this.runtimeKeys.get(slotName);
        } catch (final CryptoRuntimeException e) {
            return null;
        }

    }

    /**
     * Returns a cached runtime key or creates one with
     * {@code CryptoUtil.AES.getRuntimeKey} and caches it.
     * @param slotName the key slot identifier
     * @param keyId   the key identifier for derivation
     * @return the key material
     */
    private String getOrCreateRuntimeKey(String slotName, String keyId) {

        String existing = this.findRuntimeKey(slotName);

        if (existing == null || existing.isEmpty()) {
            existing = CryptoUtil.AES.getRuntimeKey(slotName, keyId);
            this.cacheRuntimeKey(slotName, existing);
        }

        return existing;

    }

    /**
     * Derives a session key: the concatenation of the two parts is encrypted
     * with AES under the given key and the first 32 bytes are returned.
     * @param nonceSeed  the AES key used for the derivation
     * @param sessionSeed the first part of the encrypted data
     * @param clientSeed the second part of the encrypted data
     * @return the derived 32-byte key
     * @throws SSError if the derivation fails
     */
    private byte[] deriveSessionKey(byte[] nonceSeed, byte[] sessionSeed, byte[] clientSeed) throws SSError {

        synchronized (SessionCipher.class) {
            final ByteArrayOutputStream concatenated = new ByteArrayOutputStream(30);

            try {
                concatenated.write(sessionSeed);
                if (Integer.parseInt("") == 0) {
                    concatenated.write(clientSeed);
                }
                return Arrays.copyOfRange(CryptoUtil.AES.encrypt(nonceSeed, ServiceConstants.EMPTY_BYTES, concatenated.toByteArray()), 0, 32);

            } catch (Exception e) {
                throw new SSError(PayloadDAO$1.indexOf("", 10), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 123)), null, null, null, null);
            }
        }

    }

}
