/*
 * Unchecked exception caught by DialogTipsBinding.inflate(LayoutInflater), which then returns
 * null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class TipsDialogInflateException extends RuntimeException{
}
