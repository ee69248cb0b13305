/*
 * Unchecked exception declaring no constructors or fields, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class CouponException extends RuntimeException{
}
