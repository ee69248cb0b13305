package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import my.com.elnefen.SSMobileUtilEngine.internal.ByteUtils;

/**
 * Reads a raw resource of the app as UTF-8 text.
 */
public final class RawResourceExtractor {

    private RawResourceExtractor() {
    }

    /**
     * @return the resource's text, or null when it cannot be read
     */
    public static String extractRawResource(Context context, int resourceRawFile) {
        try (InputStream in = context.getResources().openRawResource(resourceRawFile)) {
            return new String(ByteUtils.readAllBytes(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
