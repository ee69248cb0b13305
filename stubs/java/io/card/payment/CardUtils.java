/*
 * Stand-in for io.card.payment.CardUtils of the card.io card-scanner library (not in the checkout,
 * served by no registry): only the expiry-date parsing the card fields call.
 */
package io.card.payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class CardUtils {

    private CardUtils() {
    }

    /** An "MM/yy" expiry ("04/27"), or null when the text is not one. */
    static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
