/*
 * Unchecked exception with no members of its own; GeoLocationInfoVO's setters name it in their
 * catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class GeoLocationInfoVO$IOException extends RuntimeException{}
