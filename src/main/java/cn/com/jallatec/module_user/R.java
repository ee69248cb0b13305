package cn.com.jallatec.module_user;

public final class R {
    private R() { }

    public static final class layout {
        private layout() { }
        public static int captcha_dialog = 0x7f0d0056;
    }

    public static final class string {
        private string() { }
        public static int security_code = 0x7f1407bd;
        public static int hint_captcha = 0x7f1405cf;
    }

    public static final class id {
        private id() { }
        public static int v_refresh = 0x7f0a0a4e;
        public static int iv_captcha = 0x7f0a0414;
        public static int v_captcha = 0x7f0a0a49;
        public static int security_code = 0x7f0a07ff;
        public static int tv_code = 0x7f0a0940;
        public static int close = 0x7f0a01d0;
        public static int v_next = 0x7f0a0a4d;
    }
}
