/*
 * Unchecked exception with no message or cause; TemplateItem's setters catch and discard it.
 */
package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

public class TemplateItemException extends RuntimeException {
    public TemplateItemException() {
        super();
    }
}
