/*
 * Collects device build and GPU properties into one descriptive string, and scores the device
 * against encrypted property lists and the presence of one file on external storage.
 * checkEnvironment gets a key from CryptoUtil.AES.getRuntimeKeyDefault and passes it to
 * matchesProperty for each Build field. Each matching field adds 1 to the score and the file adds
 * 10. The score is stored in a static field on the first call and reused after that. Any score at
 * or above the threshold makes checkEnvironment throw. getDeviceInfo is independent of the scoring
 * and shares no state with it.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.regex.PatternSyntaxException;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

public final class DeviceInfo {

    /**
     * With a threshold of 1, a single matching property is enough to throw. For example, a device
     * matching only the brand list scores 1, and 1 >= 1 throws; a device with no matches and no
     * file scores 0 and passes.
     */
    final private static int DETECTION_THRESHOLD = 1;
    private static int cachedResult = -1; // detection score, -1 until first computed

    private DeviceInfo() {
    } // no instantiation

    /**
     * Alternates separator strings from StringDecoder.decodeXor with raw Build fields and OpenGL
     * ES strings. A null field is appended as the text "null" by StringBuilder. Nothing is cached,
     * so every call rebuilds the string.
     */
    public static String getDeviceInfo() {
        StringBuilder info = new StringBuilder();
        info.append(StringDecoder.decodeXor("", 29));
        info.append(Build.PRODUCT).append(StringDecoder.decodeXor("", 71));

        info.append(Build.MANUFACTURER).append(StringDecoder.decodeXor("", 56));
        info.append(Build.BRAND);
        info.append(StringDecoder.decodeXor("", 52));
        info.append(Build.DEVICE);
        info.append(StringDecoder.decodeXor("", 6));
        info.append(Build.MODEL);
        info.append(StringDecoder.decodeXor("", 35));

        info.append(Build.HARDWARE);
        info.append(StringDecoder.decodeXor("", 89));
        info.append(Build.FINGERPRINT);

        info.append(StringDecoder.decodeXor("", 66));
        info.append(Build.HOST);
        info.append(StringDecoder.decodeXor("", 44));
        info.append(Build.TAGS);
        info.append(StringDecoder.decodeXor("", 30));
        // glGetString reads the OpenGL ES context current on the calling thread, so these values
        // depend on which thread calls this method.
        info.append(GLES20.glGetString(GLES20.GL_RENDERER));
        info.append(StringDecoder.decodeXor("", 7));
        info.append(GLES20.glGetString(GLES20.GL_VENDOR));
        info.append(StringDecoder.decodeXor("", 88));
        info.append(GLES20.glGetString(GLES20.GL_VERSION));

        info.append(StringDecoder.decodeXor("", 44));
        info.append(GLES20.glGetString(GLES20.GL_EXTENSIONS));

        return info.toString();
    }

    public static void checkEnvironment() throws Exception {

        // The score is computed only once. If matchesProperty throws an unchecked exception, it
        // leaves this method before cachedResult is set, so the next call recomputes the score
        // from scratch.
        if (cachedResult < 0) {

            byte[] key = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());

            // score the build properties against the encrypted match lists
            int ruleScore = 0;
            ruleScore += matchesProperty(key, StringDecoder.decodeXor("", 79),
                    Build.PRODUCT) ? 1 : 0;
            ruleScore += matchesProperty(key,
                    StringDecoder.decodeXor("", 4), Build.MANUFACTURER) ? 1 : 0;
            ruleScore += matchesProperty(key, StringDecoder.decodeXor("", 70),
                    Build.BRAND) ? 1 : 0;
            ruleScore += matchesProperty(key,
                    StringDecoder.decodeXor("", 62), Build.DEVICE) ? 1 : 0;

            ruleScore += matchesProperty(key,
                    StringDecoder.decodeXor("", 108), Build.MODEL) ? 1 : 0;
            ruleScore += matchesProperty(key,
                    StringDecoder.decodeXor("", 17), Build.HARDWARE) ? 1 : 0;
            ruleScore += matchesProperty(key,
                    StringDecoder.decodeXor("", 122), Build.FINGERPRINT) ? 1 : 0;

            ruleScore += matchesProperty(key, StringDecoder.decodeXor("", 19),
                    Build.HOST) ? 1 : 0;

            // Decryption and storage errors are swallowed here, so a failed file check adds
            // nothing to the score instead of aborting the whole check.
            try {

                final String pathToDRM = new String(CryptoUtil.AES.decrypt(key, HexUtil.decode(StringDecoder.decodeXor("", 90).getBytes())));

                final String requestedPath = new String(CryptoUtil.AES.decrypt(key, HexUtil.decode(StringDecoder.decodeXor("", 31).getBytes())));

                //attempt to access the file
                final File f = new File(Environment.getExternalStorageDirectory().toString() + File.separator + pathToDRM + File.separator + requestedPath);

                // The file weighs 10, so it alone crosses the threshold no matter how many
                // properties matched.
                if (f.exists()) {
                    ruleScore += 10;
                }

            } catch (Exception ignore) {
            }

            //cache result
            cachedResult = ruleScore;
        }

        // The exception carries no message; callers only learn that the score reached the
        // threshold.
        if (cachedResult >= DETECTION_THRESHOLD) {
            throw new Exception();
        }
    }


    // true if value contains any entry of the decrypted, delimited property list
    private static boolean matchesProperty(byte[] key, String eProperty, String value) {

        // A null key, list or value counts as no match instead of failing.
        if (key != null && eProperty != null && value != null) {

            try {

                final String property = new String(CryptoUtil.AES.decrypt(key, HexUtil.decode(eProperty.getBytes())));
                // Each delimited entry is trimmed and tested as a plain substring, not as a regex.
                // An entry that trims to empty matches every value, because contains("") is always
                // true.
                final String[] matches = property.split(StringDecoder.decodeXor("", 12));
                for (String match : matches) {

                    if (value.contains(match.trim())) {

                        return true;
                    }
                }

            } catch (PatternSyntaxException ignore) {
            }
        }

        return false;
    }
}
