/*
 * Holds shared string and integer constants for this package; the class is final and has a private
 * constructor, so it cannot be subclassed or instantiated.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

final class EngineConstants {

    /**
     * Every String field here is a compile-time constant, so Java copies its value into each class
     * that uses it; changing one means recompiling those classes.
     */
    public static final String EMPTY_STRING_A_UPPER = "";
    public static final String EMPTY_STRING_B_UPPER = "";
    /**
     * Matches the charset name that StandardCharsets.UTF_8 reports.
     */
    public static final String ENCODING_UTF8 = "UTF-8";
    /**
     * CONST_D_UPPER to CONST_O_UPPER run from 1 to 12, and CONST_P_UPPER to CONST_U_UPPER run from
     * 1 to 6, so the two groups overlap and a value alone cannot tell which constant was meant.
     */
    public static final int CONST_D_UPPER = 1;
    public static final int CONST_E_UPPER = 2;
    public static final int CONST_F_UPPER = 3;
    public static final int CONST_G_UPPER = 4;
    public static final int CONST_H_UPPER = 5;
    public static final int CONST_I_UPPER = 6;
    public static final int CONST_J_UPPER = 7;
    public static final int CONST_K_UPPER = 8;
    public static final int CONST_L_UPPER = 9;
    public static final int CONST_M_UPPER = 10;
    public static final int CONST_N_UPPER = 11;
    public static final int CONST_O_UPPER = 12;
    public static final int CONST_P_UPPER = 1;
    public static final int CONST_Q_UPPER = 2;
    public static final int CONST_R_UPPER = 3;
    public static final int CONST_S_UPPER = 4;
    public static final int CONST_T_UPPER = 5;
    public static final int CONST_U_UPPER = 6;
    public static final String SHARED_PREFS_NAME = "SHARED_PREFERENCES_USER_LOGIN";
    public static final String CHECK_DIGIT_VERSION_CACHE_KEY = "KEY_USER_LOGIN_CHECK_DIGIT_VERSION_CODE_LOCAL_CACHE";
    /**
     * Equals the package segment SSMobileAndroidUtilEngine used in this package's name.
     */
    public static final String LIBRARY_NAME = "SSMobileAndroidUtilEngine";
    public static final String EMPTY_STRING_B = "";
    public static final String EMPTY_STRING_C = "";
    public static final String EMPTY_STRING_D = "";
    public static final String EMPTY_STRING_E = "";
    public static final String EMPTY_STRING_F = "";
    public static final String EMPTY_STRING_G = "";
    public static final String EMPTY_STRING_H = "";
    public static final String EMPTY_STRING_I = "";
    public static final String EMPTY_STRING_J = "";
    public static final String EMPTY_STRING_K = "";
    public static final String EMPTY_STRING_L = "";
    public static final String EMPTY_STRING_M = "";
    public static final String EMPTY_STRING_N = "";
    public static final String EMPTY_STRING_O = "";
    public static final String EMPTY_STRING_P = "";
    public static final String EMPTY_STRING_Q = "";
    public static final String EMPTY_STRING_R = "";
    public static final String EMPTY_STRING_S = "";
    public static final String EMPTY_STRING_T = "";
    public static final String EMPTY_STRING_U = "";
    public static final String EMPTY_STRING_V = "";
    public static final String EMPTY_STRING_W = "";
    public static final String EMPTY_STRING_X = "";
    public static final String EMPTY_STRING_Y = "";
    public static final String EMPTY_STRING_Z = "";

    /**
     * Blocks instantiation from outside; every member is static.
     */
    private EngineConstants() {}
}
