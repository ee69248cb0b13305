package cn.com.jallatec.module_mall;

public final class R {
    private R() { }

    public static final class string {
        private string() { }
        public static int shopping_cart = 0x7f1407fb;
        public static int free_shpping = 0x7f1405ac;
        public static int complete = 0x7f1403d0;
        public static int no_default_address = 0x7f1406b4;
    }

    public static final class dimen {
        private dimen() { }
        public static int pt40 = 0x7f0704b7;
        public static int pt66 = 0x7f0704f6;
        public static int pt310 = 0x7f070498;
    }
}
