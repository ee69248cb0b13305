package cn.com.jallatec.module_wallet;

public final class R {
    private R() { }

    public static final class string {
        private string() { }
        public static int wallet_under_review = 0x7f1408b8;
        public static int wallet_rejected = 0x7f1408b7;
        public static int fund_trans = 0x7f1405b7;
    }

    public static final class array {
        private array() { }
        public static int wallet_address_state_list = 0x7f03002d;
    }
}
