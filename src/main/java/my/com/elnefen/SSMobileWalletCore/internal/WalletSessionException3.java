/*
 * Unchecked exception type adding nothing to RuntimeException's default behaviour.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSessionException3 extends RuntimeException {}
