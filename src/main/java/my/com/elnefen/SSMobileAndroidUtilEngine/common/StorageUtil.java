package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import java.io.File;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.FileUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.KeyStoreHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.RawResourceExtractor;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.SecurePrefsCache;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

/**
 * This utility <code>StorageUtil</code> class provides File,  Direct Storage, <code>SharedPreference</code>
 * and Resources helper method.
 *
 */
public final class StorageUtil {
    // The engine must be initialised before this utility is used.
    static {
        try {
            if (!AndroidUtilAPI.isInit()) {
                throw new IllegalStateException(StringDecoder.decode("", 38));
            }
        } catch (StorageUtilException ignored) {
            // Ignored.
        }
    }

    /*
     * Private constructor to ensure it can never be instantiated.
     */
    private StorageUtil() {

    }

    /**
     * This represents the keystore abstraction.
     * Use this class to obtain keystore's functionality.
     */
    public final static class Keystore {
        /**
         * Creates and initializes a key pair and stores it in Android
         * keystore
         *
         * @param activity
         *            The context object.
         * @param alias
         *            Used as an identifier to find the key in keystore
         * @return If operation succeeded
         */
        public static final boolean create(Context activity, String alias) throws Exception {
            try {
                return KeyStoreHelper.createKeyPair(activity, alias);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return false;
        }

        /**
         * Makes checks to know if the key exists in Android keystore
         *
         * @param alias
         *            Used as an identifier to find the key in keystore
         * @return If key exists
         */
        public static final boolean isValid(String alias) {
            return KeyStoreHelper.hasKeyAlias(alias);
        }

        /**
         * Finds Private key in keystore with given alias
         *
         * @param alias
         *            Used as an identifier to find the key in keystore
         * @return The instance of PrivateKey
         */
        public static final PrivateKey getPrivateKey(String alias) {
            return KeyStoreHelper.getPrivateKey(alias);
        }

        /**
         * Finds Public key in keystore with given alias
         *
         * @param alias
         *            Used as an identifier to find the key in keystore
         * @return The instance of PublicKey
         */
        public static final PublicKey getPublicKey(String alias) {
            return KeyStoreHelper.getPublicKey(alias);
        }

        /**
         * Removes key from Android keystore for given alias
         *
         * @param alias
         *            Used as an identifier to find the key in keystore
         */
        public static final void remove(String alias) {
            KeyStoreHelper.deleteKeyAlias(alias);
        }

        /**
         * Creates and initializes the default key pair.
         *
         * @param activity
         *            The context object.
         * @return If operation succeeded
         */
        public static final boolean create(Context activity) throws Exception {
            return KeyStoreHelper.initKeyPair(activity);
        }

        /**
         * Finds Private key in keystore
         *
         * @return The instance of PrivateKey
         */
        public static final PrivateKey getPrivateKey() {
            return KeyStoreHelper.getDefaultPrivateKey();
        }

        /**
         * Finds Public key in keystore
         *
         * @return The instance of PublicKey
         */
        public static final PublicKey getPublicKey() {
            return KeyStoreHelper.getDefaultPublicKey();
        }

        /**
         * Makes checks to know if the key exists in Android keystore
         *
         * @return If key exists
         */
        public static final boolean isValid() {
            return KeyStoreHelper.hasDefaultKey();
        }

        /**
         * Removes key from Android keystore
         *
         * @see #create(Context)
         */
        public static final void remove() {
            KeyStoreHelper.deleteDefaultKey();
        }
    }
    /**
     * This represents resources abstraction of in-house implementation library.
     * Use this class to obtain resources's functionality.
     */
    public final static class Internal {
        public static final String getPackageRawFile(Context context, int resourceRawFile) {
            try {
                return RawResourceExtractor.extractRawResource(context, resourceRawFile);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }
    }
    /**
     * This represents <code>SharedPreference</code> abstraction of in-house implementation library.
     * Use this class to obtain <code>SharedPreference</code>'s functionality.
     */
    public final static class SharedPreferences {
        public static final void setArrayObject(String cacheFilename, String name, List<?> values, String encryptionKey) {
            try {
                SecurePrefsCache.putObjectList(cacheFilename, name, values, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void setObject(String cacheFilename, String name, Object data, String encryptionKey) {
            try {
                SecurePrefsCache.putObject(cacheFilename, name, data, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final List<Object> getArrayObject(String cacheFilename, String name, String encryptionKey) {
            try {
                return SecurePrefsCache.getObjectList(cacheFilename, name, encryptionKey, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final List<String> getAllKeys(String cacheFilename, String name) {
            try {
                return SecurePrefsCache.getAllValues(cacheFilename, name);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final Object getObject(String cacheFilename, String name, String encryptionKey) {
            try {
                return SecurePrefsCache.getObject(cacheFilename, name, encryptionKey, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final List<Object> getArrayObject(String cacheFilename, String name, String encryptionKey, String iv) {
            try {
                return SecurePrefsCache.getObjectList(cacheFilename, name, encryptionKey, iv);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final Object getObject(String cacheFilename, String name, String encryptionKey, String iv) {
            try {
                return SecurePrefsCache.getObject(cacheFilename, name, encryptionKey, iv);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final void setArrayString(String cacheFilename, String name, List<String> values, String encryptionKey) {
            try {
                SecurePrefsCache.putList(cacheFilename, name, values, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void setString(String cacheFilename, String key, String value, String encryptionKey) {
            try {
                SecurePrefsCache.putValue(cacheFilename, key, value, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final List<String> getArrayString(String cacheFilename, String name, String encryptionKey) {
            try {
                return SecurePrefsCache.getList(cacheFilename, name, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final String getString(String cacheFilename, String key, String decryptionKey) {
            try {
                return SecurePrefsCache.getValue(cacheFilename, key, decryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final void remove(String cacheFilename, String key, String encryptionKey) {
            try {
                SecurePrefsCache.removeValue(cacheFilename, key, encryptionKey);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void clearAll(String cacheFilename) {
            SecurePrefsCache.clearPrefs(cacheFilename);
        }

        public static final List<String> getAllKeys(String cacheFilename) {
            try {
                return SecurePrefsCache.getAllValues(cacheFilename, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final void setArrayObject(String cacheFilename, String name, List<?> values) {
            try {
                SecurePrefsCache.putObjectList(cacheFilename, name, values, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void setObject(String cacheFilename, String name, Object data) {
            try {
                SecurePrefsCache.putObject(cacheFilename, name, data, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void setArrayString(String cacheFilename, String name, List<String> values) {
            try {
                SecurePrefsCache.putList(cacheFilename, name, values, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final void setString(String cacheFilename, String key, String value) {
            try {
                SecurePrefsCache.putValue(cacheFilename, key, value, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }

        public static final List<String> getArrayString(String cacheFilename, String name) {
            try {
                return SecurePrefsCache.getList(cacheFilename, name, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final String getString(String cacheFilename, String key) {
            try {
                return SecurePrefsCache.getValue(cacheFilename, key, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        public static final void remove(String cacheFilename, String key) {
            try {
                SecurePrefsCache.removeValue(cacheFilename, key, null);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }
        }
    }


    /**
     * This represents file abstraction of in-house implementation library.
     * Use this class to obtain File's functionality.
     */
    public final static class External {
        /**
         * This method is to obtain External file inside the external storage absolute path.
         *
         * @param folder
         *            The folder name.
         * @param fileName
         *            The filename.
         * @return The Android File object referring to the file inside the external storage.
         */
        public static final File getExternalStorageFile(String folder, String fileName) {
            try {
                return FileUtil.getExternalFile(folder, fileName);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return null;
        }

        /**
         * This method is to obtain the External Storage directory.
         *
         * @return The Android storage File object.
         */
        public static final File getExternalStorage() {
            return FileUtil.getExternalStorageDir();
        }

        /**
         * This method is to create a File inside the External Storage.
         *
         * @param file
         *            The external file object.
         * @param isRecursively
         *            A boolean indicating whether the file should be created recursively.
         * @return <code>true</code> if file was created successfully, otherwise <code>false</code> is returned.
         */
        public static final boolean createFileIfNotExist(File file, boolean isRecursively) {
            try {
                return FileUtil.ensureExists(file, isRecursively);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return false;
        }

        /**
         * This method is to delete a File inside the External Storage.
         *
         * @param file
         *            The external file object.
         */
        public static final void deleteFileRecursively(File file) {
            FileUtil.deleteRecursively(file);
        }

        /**
         * This method is to copy from the Source External file to the Destination External file.
         *
         * @param src
         *            The External file object.
         * @param dest
         *            The External file object.
         * @return <code>true</code> if the input is copied to the output, <code>false</code> otherwise.
         */
        public static final boolean copyFile(File src, File dest) {
            try {
                return FileUtil.copyFile(src, dest);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return false;
        }

        /**
         * This method is to write line by line into the given file.
         *
         * @param file
         *            The External file object.
         * @param lines
         *            A list of lines to be written in file.
         * @param isAppend
         *            A boolean indicating whether the lines are appended to the file.
         * @return <code>true</code> if file was written successfully, otherwise <code>false</code> is returned.
         */
        public static final boolean writeFile(File file, List<String> lines, boolean isAppend) {
            try {
                return FileUtil.writeLines(file, lines, isAppend);
            } catch (StorageUtilException ignored) {
                // Ignored.
            }

            return false;
        }

        /**
         * This method is to read the content of the given file.
         *
         * @param file
         *            The External file object.
         * @return it returns an array of bytes according to the specified File object.
         */
        public static final byte[] readFile(File file) {
            return FileUtil.readFileBytes(file);
        }
    }
}
