/*
 * Single-method contract mapping a service type, correlation id and fallback provider to a URL
 * string.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public interface ServiceUrlResolver {
    public String resolveServiceUrl(SSMobileWalletCoreEnumType.ServiceType serviceType, String correlationId, String fallbackProvider);
}
