/*
 * Declares typed read access, by key, to the settings of one configuration target: getters for
 * boolean, double, int and String values, opt variants that also take a fallback, plus the target
 * and an extra-parameter map.
 */
package my.com.elnefen.configuration;

import java.util.Map;

/**
 * Typed read access to the SDK configuration of one target.
 */
public interface Configuration {

    boolean getBoolean(String key);

    double getDouble(String key);

    Map<String, Object> getExtraParam();

    int getInteger(String key);

    String getString(String key);

    ConfigurationTarget getTarget();

    boolean optBoolean(String key, boolean fallback);

    double optDouble(String key, double fallback);

    int optInteger(String key, int fallback);

    String optString(String key, String fallback);
}
