/*
 * Unchecked exception with no added members, named in SSAutoPayModelVO's catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSAutoPayModelVOParseException extends RuntimeException
{
}
