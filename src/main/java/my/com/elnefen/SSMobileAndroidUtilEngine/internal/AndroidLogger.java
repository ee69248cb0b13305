/*
 * Writes log messages to Android's logcat under a one-letter level code ("d", "i", "e", "w" or
 * "v") and hands out one shared instance through a lazily loaded holder class. Messages longer
 * than 4000 characters are split, and each piece is logged as its own entry with the same tag and
 * level. A null or empty message is logged once as it is. Any other level code logs nothing.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.util.Log;

class AndroidLogger implements LogSink {

    public static AndroidLogger getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void log(String level, String tag, String msg, Throwable throwable) {
        // A null or empty message skips the chunk loop, whose condition needs a non-zero length
        // and so would log nothing.
        if (msg == null || msg.isEmpty()) {
            switch (level) {
                case "d":
                    android.util.Log.d(tag, msg);
                    break;
                case "i":
                    android.util.Log.i(tag, msg);
                    break;
                case "e":
                    if (throwable != null)
                        android.util.Log.e(tag, msg, throwable);
                    else
                        android.util.Log.e(tag, msg);
                    break;
                case "w":
                    android.util.Log.w(tag, msg);
                    break;
                case "v":
                    android.util.Log.v(tag, msg);
                default:
                    break;
            }

            return;
        }

        // long messages are logged in chunks of chunkSize characters
        int chunkSize = 4000;
        boolean lastChunk = false;

        // Example: a 9000-character message gives the pieces 0–4000, 4000–8000 and 8000–9000; for
        // the last, end 12000 is clamped to 9000 and lastChunk stops the loop. An error throwable
        // is attached to every piece.
        for (int i = 0; !lastChunk && i < msg.length(); i += chunkSize) {
            int end = i + chunkSize;

            if (end > msg.length()) {
                end = msg.length();
                lastChunk = true;
            }

            String chunk = msg.substring(i, end);

            switch (level) {
                case "d":
                    android.util.Log.d(tag, chunk);
                    break;
                case "i":
                    android.util.Log.i(tag, chunk);
                    break;
                case "e":
                    if (throwable != null)
                        android.util.Log.e(tag, chunk, throwable);
                    else
                        android.util.Log.e(tag, chunk);
                    break;
                case "w":
                    android.util.Log.w(tag, chunk);
                    break;
                case "v":
                    android.util.Log.v(tag, chunk);
                default:
                    break;
            }
        }
    }

    /**
     * The JVM runs this holder's static block once, on the first getInstance call; if construction
     * throws ScriptLoadException, the shared instance stays null and getInstance returns null.
     */
    private final static class InstanceHolder {
        private static final AndroidLogger instance;

        static {
            AndroidLogger tmp;

            try {
                tmp = new AndroidLogger();
            } catch (ScriptLoadException e) {
                tmp = null;
            }

            instance = tmp;
        }
    }
}
