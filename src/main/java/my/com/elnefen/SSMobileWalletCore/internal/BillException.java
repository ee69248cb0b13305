/*
 * Unchecked exception with no declared constructors, so it carries no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BillException extends RuntimeException{
}
