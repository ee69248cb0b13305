/*
 * Unchecked exception with no members; SSFavouriteDetailVO's setter names it in a catch.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSFavouriteDetailVONullPointerException extends RuntimeException
{

}
