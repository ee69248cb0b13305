/*
 * An unchecked exception with no members, caught and discarded by the setters of
 * PartnerAppInfoDAO.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public class PartnerAppInfoDAOException extends RuntimeException {
}
