package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

/**
 * Unchecked, so any method may throw it without a throws clause.
 */
public class PreAuthParseException extends RuntimeException {
} // end of PreAuthParseException
