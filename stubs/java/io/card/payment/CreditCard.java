/*
 * Stand-in for io.card.payment.CreditCard of the card.io card-scanner library (the app's modified copy
 * of card.io is only partly in the checkout and no registry serves it): the card a scan detected, with
 * the fields the wallet's scan listeners read (number and expiry month/year; 0 when not read).
 */
package io.card.payment;

public class CreditCard {

    /** The card number as read, digits only; null when none was read. */
    public String cardNumber;

    /** Expiry month 1-12, or 0 when not read. */
    public int expiryMonth;

    /** Expiry year (four digits), or 0 when not read. */
    public int expiryYear;
}
