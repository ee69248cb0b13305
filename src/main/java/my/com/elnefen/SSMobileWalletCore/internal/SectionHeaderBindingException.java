/*
 * Unchecked exception that SectionHeaderBinding's single-argument inflate and bind catch,
 * returning null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SectionHeaderBindingException extends RuntimeException {
}
