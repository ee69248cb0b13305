/*
 * Unchecked exception without message or cause, caught in MerchantGroupDAO's setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public class MerchantGroupDAOException extends RuntimeException {
    public MerchantGroupDAOException() {
    }
}
