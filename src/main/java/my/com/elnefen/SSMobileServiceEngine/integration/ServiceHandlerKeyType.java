package my.com.elnefen.SSMobileServiceEngine.integration;

/**
 * Which key a request payload is encrypted with: the session default or the token-based init keys.
 */
public enum ServiceHandlerKeyType {
    ServiceHandlerKeyTypeDefault,
    ServiceHandlerKeyTypeTokenBasedInit,
    ServiceHandlerKeyTypeTokenBasedRefreshInit
}
