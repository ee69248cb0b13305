package cn.com.jallatec.lib_util;

public final class R {

    public static final class dimen {
        public static int pt3 = 0x7f070576;
    }

    public static final class string {
        public static int sign_invalid = 0x7f140800;
    }
}
