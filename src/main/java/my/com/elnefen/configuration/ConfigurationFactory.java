/*
 * Maps each configuration target to the name of its raw resource, and builds a Configuration from
 * that resource's stream. The bytes are read whole, decrypted for the same target, parsed by Gson
 * into a map and wrapped with the target in a MapConfiguration.
 */
package my.com.elnefen.configuration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import my.com.elnefen.configuration.internal.AesConfigurationDecryptor;
import my.com.elnefen.configuration.internal.MapConfiguration;

/**
 * Names the raw configuration resource of a target and reads it: the file is decrypted for its
 * target, then parsed as a JSON object of settings.
 */
public final class ConfigurationFactory {

    private ConfigurationFactory() {
    }

    public static String getConfigurationFileName(ConfigurationTarget target) {
        // Production is the one target whose name is shortened: "sdk_config_prod", not
        // "sdk_config_production".
        if (target == ConfigurationTarget.production) {
            return "sdk_config_prod";
        }
        // Every other target takes its lowercased enum name, e.g. UAT gives "sdk_config_uat".
        // Locale.ROOT keeps the device language from changing the letters; a Turkish locale would
        // otherwise lower "SIT" with a dotless i.
        return "sdk_config_" + target.name().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Takes ownership of the stream: it is read to the end in 4 KB chunks and closed in the
     * finally block, even when a read fails.
     */
    public static Configuration get(ConfigurationTarget target, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        String json = new AesConfigurationDecryptor().decrypt(target, out.toByteArray());
        // Gson turns the JSON object into a map of Object values, with numbers read as Double.
        Map<String, Object> params = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        return new MapConfiguration(target, params);
    }
}
