/*
 * Checks an expiry date typed as MM/YY into an editable field and holds the month and year it
 * parsed. filter reshapes each keystroke: it zero-pads a leading month digit, inserts the slash
 * and rejects impossible months or text longer than five characters. beforeTextChanged clears the
 * parsed state and afterTextChanged parses it again through CardUtils.parseDate. isValid accepts
 * only a month in 1..12 that is not before the current month and at most 15 years ahead, and
 * getValue formats the month and two-digit year.
 */
package io.card.payment;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import io.card.payment.i18n.locales.StringDecryptor;

import java.util.Date;

class ExpiryDate implements Validator {
    private static final String TAG = "c";
    public int month;
    public int year;
    private boolean fullLength;

    @Override // io.card.payment.Validator
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // io.card.payment.Validator
    public void afterTextChanged(Editable editable) {
        // Five characters is a complete "MM/YY", for example "04/27".
        this.fullLength = editable.length() >= 5;
        String textOfDate = editable.toString();
        if (textOfDate == null) {
            return;
        }
        Date date = CardUtils.parseDate(textOfDate);
        if (date == null) {
            return;
        }
        // Date months are zero-based and Date years count from 1900, so a parsed year such as 127
        // becomes 2027 below.
        this.month = date.getMonth() + 1;
        this.year = date.getYear();
        int parsedYear = this.year;
        if (parsedYear < 1900) {
            this.year = parsedYear + 1900;
        }
    }

    @Override // io.card.payment.Validator
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clearing the state here means a failed parse in afterTextChanged leaves month and year
        // at 0, which isValid rejects.
        this.month = 0;
        this.year = 0;
        this.fullLength = false;
    }

    @Override // io.card.payment.Validator
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned spanned, int destStart, int destEnd) {
        SpannableStringBuilder out = new SpannableStringBuilder(source);
        int inserted = 0;
        // A leading month digit above 1 gets a zero in front of it
        if (destStart == 0 && out.length() > 0 && '1' < out.charAt(0) && out.charAt(0) <= '9') {
            out.insert(0, "0");
            inserted = 1 + 0;
        }
        int replacedLength = destEnd - destStart;
        // Insert the month/year separator when the edit reaches the third position
        if (destStart - replacedLength <= 2 && destStart + sourceEnd + inserted - replacedLength >= 2) {
            int insertIndex = 2 - destStart;
            if (insertIndex == (sourceEnd + inserted) || (insertIndex >= 0 && insertIndex < sourceEnd + inserted && out.charAt(insertIndex) != '/')) {
                out.insert(insertIndex, "/");
                inserted++;
            }
        }
        SpannableStringBuilder afterEdit = new SpannableStringBuilder(spanned);
        String after = (Integer.parseInt("0") != 0 ? afterEdit : afterEdit.replace(destStart, destEnd, out, sourceStart, sourceEnd + inserted)).toString();
        // The edited text must start with 0 or 1, and two digits must form 01..12; returning ""
        // discards the keystroke and returning out replaces it.
        if ((after.length() < 1 || (after.charAt(0) >= '0' && '1' >= after.charAt(0))) && (after.length() < 2 || ((after.charAt(0) == '0' || after.charAt(1) <= '2') && (after.charAt(0) != '0' || after.charAt(1) != '0'))))
            return after.length() > 5 ? "" : out;
        return "";
    }

    @Override // io.card.payment.Validator
    public boolean hasFullLength() {
        return this.fullLength;
    }

    @Override // io.card.payment.Validator
    public String getValue() {
        // The year is reduced to two digits, so 2027 is passed as 27.
        return String.format(StringDecryptor.decrypt(",:9h\"+?\"u", 41), Integer.valueOf(this.month), Integer.valueOf(this.year % 100));
    }

    public ExpiryDate() {
    }

    public ExpiryDate(int month, int year) {
        this.month = month;
        this.year = year;
        this.fullLength = month > 0 && year > 0;
        // Two-digit years are widened, so (4, 27) stores year 2027; fullLength holds only when
        // both values are positive.
        if (year < 2000) {
            this.year = year + 2000;
        }
    }

    @Override // io.card.payment.Validator
    public boolean isValid() {
        int currentMonth = this.month;
        if (currentMonth < 1 || 12 < currentMonth) {
            return false;
        }
        Date now = new Date();
        int currentYear = this.year;
        if (Integer.parseInt("0") == 0) {
            // now.getYear() counts from 1900, so this rejects any year more than 15 past the
            // current one.
            if (currentYear > now.getYear() + 1915) {
                return false;
            }
            currentYear = this.year;
        }
        return currentYear > now.getYear() + 1900 || (this.year == now.getYear() + 1900 && this.month >= now.getMonth() + 1);
    }
}
