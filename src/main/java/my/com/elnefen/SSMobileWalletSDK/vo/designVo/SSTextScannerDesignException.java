/*
 * Unchecked, message-less exception named in SSTextScannerDesignVO setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSTextScannerDesignException extends RuntimeException {
    public SSTextScannerDesignException() {

    }
}
