/*
 * Unchecked, message-less exception named in SSFaceValidationDesignVO setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSFaceValidationDesignException extends RuntimeException {
    public SSFaceValidationDesignException() {

    }
}
