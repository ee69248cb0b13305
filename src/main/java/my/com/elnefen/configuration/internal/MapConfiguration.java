/*
 * Read-only typed view over a map of configuration values tied to a deployment target. Each getX
 * reads through getRawValue, which throws IllegalArgumentException for a missing or null entry,
 * and then checks the value's exact runtime type. The optX methods pass the matching getX to
 * getOrFallback, which turns that IllegalArgumentException, or a null result, into the caller's
 * fallback. The map is kept by reference, so later changes made by its owner show up in reads.
 */
package my.com.elnefen.configuration.internal;

import java.util.Map;
import java.util.function.Function;

import my.com.elnefen.configuration.Configuration;
import my.com.elnefen.configuration.ConfigurationTarget;

public final class MapConfiguration implements Configuration {

    final ConfigurationTarget target;

    final Map<String, Object> extraParams;

    public MapConfiguration(ConfigurationTarget target, Map<String, Object> extraParams) {
        // A null or empty map is refused, but the target is not checked and may be null.
        if (extraParams == null || extraParams.size() == 0) {
            throw new IllegalArgumentException(StringDecoder.xorDecode("", 97 + 21));
        }
        this.target = target;
        this.extraParams = extraParams;
    }

    @Override
    public boolean getBoolean(String key) {
        try {
            Object value = getRawValue(key);
            // Only a Boolean passes this test, so a String holding "true" is rejected.
            if (!(value instanceof Boolean)) {
                throw new IllegalArgumentException(StringDecoder.xorDecode
                  ("", 105) + key +
                StringDecoder.xorDecode
                  ("", 23));
            }
            return (boolean)value;
        } catch (MissingValueException ignored) {
            return false;
        }
    }

    @Override
    public double getDouble(String key) {
        try {
            Object value = getRawValue(key);
            // The type test is exact: an Integer 5 fails here, while getInteger accepts both
            // Integer and Double.
            if (!(value instanceof Double)) {
                throw new IllegalArgumentException(StringDecoder.xorDecode
                  ("", 2 * 29 + 12) + key +
                StringDecoder.xorDecode
                  ("", 5));
            }
            return (double)value;
        } catch (MissingValueException ignored) {
            return 0.0;
        }
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return extraParams;
    }

    @Override
    public int getInteger(String key) {
        Object value = getRawValue(key);
        if (value instanceof Integer) {
            return (int) value;
        } else if (value instanceof Double) {
            // A Double is truncated toward zero, so 3.9 gives 3 and -3.9 gives -3.
            return ((Double) (double) value).intValue();
        } else {
            throw new IllegalArgumentException(StringDecoder.xorDecode
              ("", 26 + 14 + 16) + key +
            StringDecoder.xorDecode
              ("", 31));
        }
    }

    @Override
    public String getString(String key) {
        try {
            Object value = getRawValue(key);
            // A missing key and a non-string value both end in IllegalArgumentException from this
            // method, never in a null result.
            if (!(value instanceof String)) {
                throw new IllegalArgumentException(StringDecoder.xorDecode
                  ("", 46 - 8 + 13) + key +
                StringDecoder.xorDecode
                  ("", 30));
            }
            return (String) value;
        } catch (MissingValueException ignored) {
            return null;
        }
    }

    @Override
    public ConfigurationTarget getTarget() {
        return target;
    }

    @Override
    public boolean optBoolean(String key, boolean fallback) {
        try {
            // For example, a key holding the String "yes" makes getBoolean throw, so the fallback
            // is returned instead.
            return getOrFallback(this::getBoolean, key, fallback);
        } catch (MissingValueException ignored) {
            return false;
        }
    }

    @Override
    public double optDouble(String key, double fallback) {
        try {
            return getOrFallback(this::getDouble, key, fallback);
        } catch (MissingValueException ignored) {
            return 0.0;
        }
    }

    @Override
    public int optInteger(String key, int fallback) {
        try {
            return getOrFallback(this::getInteger, key, fallback);
        } catch (MissingValueException ignored) {
            return 0;
        }
    }

    @Override
    public String optString(String key, String fallback) {
        try {
            return getOrFallback(this::getString, key, fallback);
        } catch (MissingValueException ignored) {
            return null;
        }
    }

    /**
     * Returns the extractor's result, or the default when it is null or the value is missing or of the wrong type.
     */
    private static <R> R getOrFallback(Function<String, R> extractor, String key, R defaultVal) {
        // Only IllegalArgumentException is absorbed here, so any other runtime exception from the
        // extractor still propagates.
        try {
            R bres = extractor.apply(key);
            if (bres != null) {
                return bres;
            }
        } catch (IllegalArgumentException ignored) {
        }

        return defaultVal;
    }

    private Object getRawValue(String key) {
        try {
            // A key mapped to null is treated the same as an absent key.
            Object vv = extraParams.get(key);
            if (vv == null) {
                throw new IllegalArgumentException(StringDecoder.xorDecode
                  ("", 69) + key +
                StringDecoder.xorDecode
                  ("", 13));
            }
            return vv;
        } catch (MissingValueException ignored) {
            return null;
        }
    }
}
