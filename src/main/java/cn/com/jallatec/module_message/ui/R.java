package cn.com.jallatec.module_message.ui;

public final class R {

    public static final class color {
        public static int white_60 = 0x7f0604e8;
    }

    public static final class id {
        public static int text = 0x7f0a0898;
        public static int view = 0x7f0a0a5d;
    }

    public static final class layout {
        public static int default_empty_view = 0x7f0d008f;
    }

    public static final class mipmap {
        public static int message_empty = 0x7f10016d;
    }

    public static final class string {
        public static int no_notice = 0x7f1406bd;
    }
}
