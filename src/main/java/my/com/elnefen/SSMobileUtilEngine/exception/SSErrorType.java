package my.com.elnefen.SSMobileUtilEngine.exception;

/**
 * Kind of an SSError: a business answer, an application fault or an input the user must correct.
 */
public enum SSErrorType {
    SSErrorTypeBusiness,
    SSErrorTypeApplication,
    SSErrorTypeInputValidationAlert
}
