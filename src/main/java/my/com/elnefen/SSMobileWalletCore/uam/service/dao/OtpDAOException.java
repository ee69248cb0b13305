/*
 * Unchecked exception with no message or cause, caught in OtpDAO's setters and initDefaults.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public class OtpDAOException extends RuntimeException {
    public OtpDAOException() {
    }
}
