package com.wb.first.watchbletool;

public final class R {

    public static final class string {
        public static int laidian = 0x7f140948;
        public static int weijielaidian = 0x7f140949;
    }
}
