/*
 * Offline handler in which every hook returns null or does nothing. Only handleInitRequest
 * delegates, to handleOfflineRequest, which itself returns null. So every value-returning public
 * wrapper of ServiceHandler gives null for this type.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

import java.security.SecureRandom;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerType;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

public final class OfflineServiceHandler extends ServiceHandler {
       
    public OfflineServiceHandler(ServiceAPI localServiceApiContext, ServiceHandlerType serviceHandlerType, SecureRandom secureRandom) {
        super(localServiceApiContext, serviceHandlerType, secureRandom);
    }    
    
    @Override
    protected void handleInitResponse(String responseDataString) {
    }

    @Override
    protected String createServiceInitRequest() {
        return null;
    }
    
    @Override
    protected Object handleInitRequest(String serviceKey, Object iTransport) throws SSError {
        // A ServiceEngineException from the offline path becomes a null result, the same value the
        // base wrapper returns for its own caught exception.
        try {
            return handleOfflineRequest(serviceKey, iTransport);
        } catch (ServiceEngineException e) {
            return null;
        }
    }
    
    @Override
    protected Object handleRequest(String secureServiceKey, Object iTransport, boolean includeSignature) {
        return null;
    }

    @Override
    protected void onDisconnect() {
    }

    @Override
    protected String encryptSecurityToken(String dataToEncrypt, String accessToken, String mKeyModulus, String mKeyExponent) throws SSError {
        return null;
    }

    @Override
    protected String buildRequestPayload(Object iTransport, boolean addSignature, String extraData) {
        return null;
    }

    @Override
    protected Object handleResponsePayload(String rspPayload, boolean isSignature, Class<?> classKey) {
        return null;
    }

    /**
     * Receives the token given to handleInitRequest as its secureServiceKey argument; its String
     * result goes upward as the transport Object.
     */
    protected String handleOfflineRequest(String secureServiceKey, Object iTransport) {
        return null;
    }
}
