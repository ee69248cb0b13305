package cn.com.jallatec.module_car.util;

/**
 * Keeps a breathable flag in a static field, so it lasts only for the process lifetime and reads
 * false until saveKeyBreathable sets it.
 */
public class KeyBreathableUtil {

    private static final String KEY_BREATHABLE = "key_breathable";
    private static boolean keyBreathable;

    public static void saveKeyBreathable(boolean keyBreathable) {
        KeyBreathableUtil.keyBreathable = keyBreathable;
    }

    public static boolean getKeyBreathable() {
        return keyBreathable;
    }
}
