package cn.com.jallatec.wallet;

public final class R {

    public static final class id {
        public static int nav_web_host = 0x7f0a0c0c;
    }

    public static final class layout {
        public static int activity_pay = 0x7f0d0291;
    }
}
