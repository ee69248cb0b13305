package io.card.payment;

public final class R {

    public static final class drawable {
        public static int cio_card_io_logo = 0x7f0802e4;
        public static int cio_paypal_logo = 0x7f0802e5;
    }
}
