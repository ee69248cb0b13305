/*
 * Stand-in for io.card.payment.Validator of the card.io card-scanner library (the app's modified copy of
 * card.io is only partly in the checkout and no registry serves it): a card field that shapes
 * typing (TextWatcher, InputFilter) and reports its value, completeness and validity.
 */
package io.card.payment;

import android.text.InputFilter;
import android.text.TextWatcher;

interface Validator extends TextWatcher, InputFilter {

    String getValue();

    boolean hasFullLength();

    boolean isValid();
}
