package my.com.elnefen.SSMobileServiceEngine.integration;

/**
 * How ServiceHandler talks to the server: online with per-session or per-token keys, a payload
 * handed to the host app, or offline.
 */
public enum ServiceHandlerType {
    ServiceHandlerTypeOnlineTokenBased,
    ServiceHandlerTypeOnlineSessionBasedV2,
    ServiceHandlerTypePayloadTokenBased,
    ServiceHandlerTypeOffline
}
