/*
 * An unchecked exception with only the default constructor, so it carries no message.
 */
package io.card.payment.i18n.locales;

public class CameraException extends RuntimeException {
}
