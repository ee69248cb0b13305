package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

/**
 * Unchecked exception with no fields; BindCardModelDAO's setters name it in catch clauses.
 */
public class BindCardModelException extends RuntimeException {
}
