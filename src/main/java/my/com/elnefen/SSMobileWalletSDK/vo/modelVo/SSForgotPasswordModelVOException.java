/*
 * Unchecked exception with no added members, named in SSForgotPasswordModelVO's setter catch
 * clause.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSForgotPasswordModelVOException extends RuntimeException
{
}
