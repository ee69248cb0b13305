package com.eltera.acosdk.core.impl;

public final class R {

    public static final class raw {
        public static int bridge_v1 = 0x7f130006;
        public static int bridge_v2 = 0x7f130007;
    }
}
