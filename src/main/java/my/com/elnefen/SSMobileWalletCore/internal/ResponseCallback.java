/*
 * Reports a service call's outcome tagged with its ServiceType. The result is an untyped Object
 * the receiver must cast, and an SSError is delivered on failure.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public interface ResponseCallback {
    void onResult(SSMobileWalletCoreEnumType.ServiceType type, Object o);
    void onError(SSMobileWalletCoreEnumType.ServiceType type, SSError sdkError);
}
