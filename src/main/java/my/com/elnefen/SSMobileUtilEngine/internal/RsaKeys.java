/*
 * Generates RSA key pairs, encrypts and decrypts with them, and converts public and private keys
 * to and from several forms. The forms are Base64 of the encoded key, an XML text with Base64
 * modulus and exponent, and RSAComponent byte pairs. To read XML, a SAX handler fills an
 * RSAComponent, which then goes to componentToPublicKey and on to publicKeyFromModulusExponent.
 * publicKeyToXml and publicKeyToComponent go the other way through RSAPublicKeySpec. Algorithm and
 * cipher names come from DiscardLogger$1.subSequence on each call. Error handling differs: some
 * methods wrap failures in runtime exceptions, while the Base64 converters return null on
 * NoSuchAlgorithmException or InvalidKeySpecException.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.xml.parsers.SAXParserFactory;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;
import my.com.elnefen.SSMobileUtilEngine.security.RSAComponent;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class RsaKeys {
    private static final String algorithmName = "RSA";
    private static final String emptyText = "";

    public static final KeyPair generateRsaKeyPair()
            {
        try {
            // The key size is fixed at 2048 bits; generateRsaKeyPairWithSize does the work.
            return generateRsaKeyPairWithSize(2048);
        } catch (CryptoException unused) {
            return null;
        }
    }

    public static final byte[] encryptWithKeyPair(KeyPair keyPair,
                                                  byte[] data) {
        try {
            // Only the public half of the pair is used.
            return encryptWithPublicKey(keyPair.getPublic(), data);
        } catch (CryptoException unused) {
            return null;
        }
    }

    /**
     * Parses the XML with SAX. When a start tag matches one of two subSequence names, ignoring
     * case, the next text is Base64-decoded into the modulus or the exponent. The filled component
     * is then turned into a key. Any failure, including a parse error, is wrapped in a
     * RuntimeException.
     */
    public static final PublicKey publicKeyFromXml(String publicKeyXml) {
        try {
            RSAComponent rsaComponent = new RSAComponent();

            SAXParserFactory saxParserFactory =
                    SAXParserFactory.newInstance();

            saxParserFactory.newSAXParser().parse(
                    new ByteArrayInputStream(publicKeyXml.getBytes()),
                    new DefaultHandler() {

                        // Set by startElement and cleared by the next characters call, so each
                        // flag routes one text chunk.
                        private boolean isModulus = false;
                        private boolean isExponent = false;

                        // External entities are never loaded
                        @Override
                        public InputSource resolveEntity(String publicId,
                                                         String systemId) {
                            return new InputSource(new StringReader(""));
                        }

                        @Override
                        public void characters(char[] ch, int start,
                                               int length) {

                            // Only the chunk from the first characters call after the tag is
                            // decoded, because the flag is cleared right away.
                            if (isModulus) {
                                rsaComponent.setModulus(
                                        Base64.decode(
                                                new String(ch, start, length)));
                                isModulus = false;

                            } else if (isExponent) {
                                rsaComponent.setExponent(
                                        Base64.decode(
                                                new String(ch, start, length)));
                                isExponent = false;
                            }
                        }

                        @Override
                        public void startElement(String uri,
                                                 String localName,
                                                 String qName,
                                                 Attributes attributes) {

                            // Matches on qName, so the tag name is compared as it appears, prefix
                            // included, and case is ignored.
                            if (qName.equalsIgnoreCase(DiscardLogger$1.subSequence("", 122))) {
                                isModulus = true;

                            } else if (qName.equalsIgnoreCase(DiscardLogger$1.subSequence("", 33))) {
                                isExponent = true;
                            }
                        }
                    });

            return componentToPublicKey(rsaComponent);

        } catch (Exception e) {
            throw new RuntimeException(DiscardLogger$1.subSequence("", 12), e);
        }
    }

    public static final KeyPair generateRsaKeyPairWithSize(int keySize) {
        try {
            // A new SecureRandom is created on each call.
            return generateKeyPair(keySize, new SecureRandom());

        } catch (CryptoException ignored) {
        }
        return null;
    }

    /**
     * toByteArray gives two's-complement big-endian bytes, so a modulus whose top bit is set comes
     * out with a leading zero byte; for example, a 256-byte modulus becomes 257 bytes. Any failure
     * becomes an IllegalStateException.
     */
    public static final RSAComponent publicKeyToComponent(PublicKey publicKey) {
        RSAComponent rsaComponent = null;

        try {
            KeySpec keySpec = KeyFactory.getInstance(DiscardLogger$1.subSequence("", 82))
                    .getKeySpec(publicKey, RSAPublicKeySpec.class);

            RSAPublicKeySpec rsaPublicSpec = (RSAPublicKeySpec) keySpec;

            rsaComponent = new RSAComponent();
            rsaComponent.setModulus(rsaPublicSpec.getModulus().toByteArray());
            rsaComponent.setExponent(
                    rsaPublicSpec.getPublicExponent().toByteArray());

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return rsaComponent;
    }

    public static final KeyPair generateKeyPair(int keySize, SecureRandom random) {
        try {
            KeyPairGenerator kpg =
                    KeyPairGenerator.getInstance(DiscardLogger$1.subSequence("", 7));

            // Any provider or parameter failure here, such as an unsupported key size, turns into
            // an IllegalArgumentException.
            kpg.initialize(keySize, random);

            return kpg.generateKeyPair();

        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The whole input goes through one doFinal call, so the data has to fit in a single RSA block
     * for the key size and padding in use.
     */
    public static final byte[] encryptWithPublicKey(
            PublicKey publicKey,
            byte[] data) {

        try {
            Cipher cipher =
                    Cipher.getInstance(DiscardLogger$1.subSequence("", 80));

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            return cipher.doFinal(data);

        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Mirrors encryptWithPublicKey with the private key, but the cipher name is looked up
     * separately.
     */
    public static final byte[] decryptWithPrivateKey(PrivateKey privateKey, byte[] data) {

        try {
            Cipher cipher =
                    Cipher.getInstance(DiscardLogger$1.subSequence("", 18));

            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            return cipher.doFinal(data);

        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Decodes Base64 into an X.509 public key encoding; a missing algorithm or an invalid encoding
     * returns null.
     */
    public static final PublicKey publicKeyFromBase64(String publicKeyBase64)
     {
        byte[] publicKeyArr = Base64.decode(publicKeyBase64);

        KeySpec keySpec = new X509EncodedKeySpec(publicKeyArr);
        PublicKey publicKey = null;

        try {
            publicKey = KeyFactory
                    .getInstance(DiscardLogger$1.subSequence("", 16))
                    .generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

        return publicKey;
    }

    public static final byte[] decryptWithKeyPair(KeyPair keyPair, byte[] data) {
        try {
            // Only the private half of the pair is used.
            return decryptWithPrivateKey(keyPair.getPrivate(), data);
        } catch (CryptoException unused) {
            return null;
        }
    }

    public static final PublicKey componentToPublicKey(RSAComponent component) {
        try {
            if (component == null) {
                // This IllegalArgumentException is not a CryptoException, so it reaches the caller
                // instead of turning into a null return.
                throw new IllegalArgumentException(DiscardLogger$1.subSequence("", 123));
            }
            byte[] modulus = component.getModulus();
            byte[] publicExponent = component.getExponent();

            return publicKeyFromModulusExponent(modulus, publicExponent);

        } catch (CryptoException e) {
        }
        return null;
    }

    public static final PublicKey publicKeyFromModulusExponent(
            byte[] modulus,
            byte[] exponent) {

        // Both arrays are required; an empty modulus would fail at modulus[0] below.
        if (modulus == null || exponent == null) {
            throw new IllegalArgumentException(DiscardLogger$1.subSequence("", 96));
        }

        PublicKey publicKey = null;

        // A leading zero keeps the modulus positive
        if ((modulus[0] & 0x80) > 0) {
            // Prefixing 0x00 changes how BigInteger reads the bytes: {0xC3, 0x01} alone reads as
            // -15615, but {0x00, 0xC3, 0x01} reads as 49921. A modulus that already starts with
            // 0x00, as publicKeyToComponent can produce, is left as it is.
            ByteArrayOutputStream outputStream =
                    new ByteArrayOutputStream();

            outputStream.write(0);
            try {
                outputStream.write(modulus);

            } catch (IOException e) {
            }
            modulus = outputStream.toByteArray();
        }

        BigInteger modulusValue = new BigInteger(modulus);
        // The exponent is read as signed with no padding; the usual {0x01, 0x00, 0x01} gives
        // 65537.
        BigInteger exponentValue = new BigInteger(exponent);

        try {
            KeyFactory keyFactory =
                    KeyFactory.getInstance(DiscardLogger$1.subSequence("", 123));

            publicKey = keyFactory.generatePublic(
                    new RSAPublicKeySpec(modulusValue, exponentValue));

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return publicKey;
    }

    /**
     * Returns Base64 of the X.509 encoding, or null if the algorithm or spec conversion fails.
     */
    public static final String publicKeyToBase64(PublicKey publicKey) {

        String keyBase64 = null;
        KeySpec keySpec;

        try {
            keySpec = KeyFactory.getInstance(DiscardLogger$1.subSequence("", 26))
                    .getKeySpec(publicKey, X509EncodedKeySpec.class);

            byte[] pubKeyArr = ((X509EncodedKeySpec) keySpec).getEncoded();
            keyBase64 = Base64.encodeToString(pubKeyArr);

        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

        return keyBase64;
    }

    /**
     * Puts the Base64 modulus and exponent into a subSequence format template, in that order. A
     * leading zero byte from toByteArray survives the trip back through publicKeyFromXml, because
     * a first byte of 0x00 does not trigger padding.
     */
    public static final String publicKeyToXml(PublicKey publicKey) {

        String templateString;
        Object[] templateArgs;
        KeySpec keySpec;

        try {
            keySpec = KeyFactory.getInstance(DiscardLogger$1.subSequence("", 99))
                    .getKeySpec(publicKey, RSAPublicKeySpec.class);

            RSAPublicKeySpec rsaPublicKeySpec = (RSAPublicKeySpec) keySpec;
            templateString = DiscardLogger$1.subSequence("", 22);
            templateArgs = new Object[2];
            templateArgs[0] = Base64.encodeToString(
                    rsaPublicKeySpec.getModulus().toByteArray());

            templateArgs[1] = Base64.encodeToString(
                    rsaPublicKeySpec.getPublicExponent().toByteArray());

            return String.format(templateString, templateArgs);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static final PrivateKey privateKeyFromBase64(String privateKeyBase64)
     {
        // Base64 is decoded into a PKCS#8 private key encoding.
        byte[] privateKeyArr = Base64.decode(privateKeyBase64);

        KeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyArr);

        PrivateKey privateKey = null;
        try {
            privateKey = KeyFactory
                    .getInstance(DiscardLogger$1.subSequence("", 90))
                    .generatePrivate(keySpec);

            // The decoded key bytes are overwritten with zeros once the key has been built from
            // them.
            Arrays.fill(privateKeyArr, (byte) 0x00);

        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }
        return privateKey;
    }

    /**
     * Returns Base64 of the PKCS#8 encoding, or null if the algorithm or spec conversion fails.
     */
    public static final String privateKeyToBase64(PrivateKey privateKey)
     {
        String keyBase64 = null;
        KeySpec keySpec;

        try {
            keySpec = KeyFactory.getInstance(DiscardLogger$1.subSequence("", 97))
                    .getKeySpec(privateKey, PKCS8EncodedKeySpec.class);

            byte[] privKeyArr = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

            keyBase64 = Base64.encodeToString(privKeyArr);

        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

        return keyBase64;
    }
}
