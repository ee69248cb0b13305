/*
 * Holds the abstract base for service handlers and a factory that picks a concrete subclass from a
 * ServiceHandlerType. Callers use the public final process methods, which forward to protected
 * abstract hooks that each subclass implements. Most wrappers catch
 * ServiceHandlerNullPointerException and return null in its place. The simulation variants set
 * isSimulateMode and simulateRspString before calling the hook and clear the mode when the hook
 * returns or throws SSError, so this shared state is visible to the hook during the call.
 */
package my.com.elnefen.SSMobileServiceEngine.integration;

import java.security.SecureRandom;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAODecoder;
import my.com.elnefen.SSMobileServiceEngine.internal.EncryptedServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.internal.OfflineServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.internal.SecureServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.internal.ServiceRequestHandler;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

public abstract class ServiceHandler {
   // For simulation handling
   protected String                    simulateRspString = null;
   /**
    * Set true by the simulation methods only for their hook call, but set to the caller's flag by
    * processServiceResponsePayload, which leaves it in place.
    */
   protected boolean                   isSimulateMode = false;
   
   // Service handler type
   protected final ServiceHandlerType  serviceHandlerType;
   
   // Service object reference
   protected final ServiceAPI          localServiceApiContext;
   
   // Secure random
   protected final SecureRandom        secureRandom;
   
   // Service error
   private SSError serviceError = null;

   protected ServiceHandler(ServiceAPI localServiceApiContext, ServiceHandlerType serviceHandlerType, SecureRandom secureRandom){
       this.localServiceApiContext = localServiceApiContext;
       this.serviceHandlerType = serviceHandlerType;
       this.secureRandom = secureRandom;
   }
   
   /**
    * Online token based maps to SecureServiceHandler, offline to OfflineServiceHandler, payload
    * token based to EncryptedServiceHandler, and every other constant to ServiceRequestHandler. If
    * a constructor throws ServiceHandlerNullPointerException the factory returns null, so callers
    * must check the result.
    */
   public static final ServiceHandler init(ServiceAPI localServiceApiContext, ServiceHandlerType serviceHandlerType, SecureRandom secureRandom) {
       ServiceHandler handler = null;
       
       try {         
           // Check service type
           switch (serviceHandlerType) {
               case ServiceHandlerTypeOnlineTokenBased:
                   handler = new SecureServiceHandler(localServiceApiContext, serviceHandlerType, secureRandom);
                   break;
                   
               case ServiceHandlerTypeOffline:
                   handler = new OfflineServiceHandler(localServiceApiContext, serviceHandlerType, secureRandom);
                   break;

               case ServiceHandlerTypePayloadTokenBased:
                   handler = new EncryptedServiceHandler(localServiceApiContext, serviceHandlerType, secureRandom);
                   break;
                   
               default:
                   handler = new ServiceRequestHandler(localServiceApiContext, serviceHandlerType, secureRandom);
                   break;
           }         
       } catch (ServiceHandlerNullPointerException e) {
           handler = null;
       }
       
       return handler;
   }
      
   /**
    * The debug message is decoded only when debug logging is enabled; an SSError from onDisconnect
    * reaches the caller.
    */
   public final void disconnectService() throws SSError {
       Logger l = localServiceApiContext.getLogger();
       if(l.isDebugEnabled()) l.debug(PayloadDAODecoder.decode("", 39));
       
       onDisconnect();
   }
   
   /**
    * Nothing is caught here, so any exception from the hook reaches the caller.
    */
   public final String processSecurityServiceInitRequest() throws SSError {
       return createServiceInitRequest();
   }
   
   /**
    * A ServiceHandlerNullPointerException from the hook is dropped, and the caller gets no sign of
    * it.
    */
   public final void processSecurityServiceInitResponse(String urlstring) {
       try {
           handleInitResponse(urlstring);
       } catch (ServiceHandlerNullPointerException e) {
       }
   }
  
   /**
    * Returns null both when the subclass returns null and when it throws
    * ServiceHandlerNullPointerException; SSError still propagates.
    */
   public final String processSecurityTkEncrypt(String dataToEncrypt, String accessToken, String mKeyModulus, String mKeyExponent) throws SSError {
       String encryptToken = null;
       
       try {
           encryptToken = encryptSecurityToken(dataToEncrypt, accessToken, mKeyModulus, mKeyExponent);
       } catch (ServiceHandlerNullPointerException e) {
           encryptToken = null;
       }
       
       return encryptToken;
   }
   
   public final Object processServiceInitRequest(String token, Object iTransport) throws SSError {
       Object oTransport = null;
       
       try {
           oTransport = handleInitRequest(token, iTransport);
       } catch (ServiceHandlerNullPointerException e) {
           oTransport = null;
       }
       
       return oTransport;
   }
   
   /**
    * handleInitRequest runs with isSimulateMode true and simulateRspString set to rspPayload.
    */
   public final Object processServiceInitRequestSimulation(String token, Object iTransport, String rspPayload) throws SSError {
       Object oTransport = null;
       
       // Enable simulation
       isSimulateMode = true;
       simulateRspString = rspPayload;
       
       try {
           oTransport = handleInitRequest(token, iTransport);
           
           isSimulateMode = false;
       } catch (SSError err) {
           // The mode is cleared on both the normal and the SSError path; the error is rethrown
           // unchanged. ServiceHandlerNullPointerException is not caught here and reaches the
           // caller.
           isSimulateMode = false;
           
           throw err;
       }
       
       return oTransport;
   }
   
   public final Object processServiceRequest(String serviceKey, Object iTransport, boolean isFinal) throws SSError {
       Object oTransport = null;
       
       try {
           oTransport = handleRequest(serviceKey, iTransport, isFinal);
       } catch (ServiceHandlerNullPointerException e) {
           oTransport = null;
       }
       
       return oTransport;
   }
   
   /**
    * The String parameter named secureRandom is distinct from the secureRandom field and is
    * forwarded as is.
    */
   public final String processServiceRequestPayload(Object iTransport, boolean isSigning, String secureRandom) throws SSError {
       String payload = null;
       
       try {
           payload = buildRequestPayload(iTransport, isSigning, secureRandom);
       } catch (ServiceHandlerNullPointerException e) {
           payload = null;
       }
       
       return payload;
   }

   /**
    * Same set, call and clear sequence as processServiceInitRequestSimulation, around
    * handleRequest.
    */
   public final Object processServiceRequestSimulation(String serviceKey, Object iTransport, boolean isFinal, String rspPayload) throws SSError {
       Object oTransport = null;

       // Enable simulation
       isSimulateMode = true;
       simulateRspString = rspPayload;
       
       try {
           oTransport = handleRequest(serviceKey, iTransport, isFinal);
           
           isSimulateMode = false;
       } catch (SSError err) {
           isSimulateMode = false;
           
           throw err;
       }
       
       return oTransport;
   }
   
   public final Object processServiceResponsePayload(String rspPayload, boolean secure, Class<?> classKey, boolean isSimulateMode) throws SSError {
       Object oTransport = null;
       
       try {
           // The parameter shadows the field, so the this. prefix is what writes the field.
           this.isSimulateMode = isSimulateMode;
           oTransport = handleResponsePayload(rspPayload, secure, classKey);
       } catch (ServiceHandlerNullPointerException e) {
           oTransport = null;
       }
       
       return oTransport;
   }
   
   /**
    * Unlike the other public methods this one is not final, so subclasses may override it; a
    * ServiceHandlerNullPointerException from the context is swallowed.
    */
   public void setServerIdentifier(String serverIdentifier){
       try {
           this.localServiceApiContext.setServerIdentifier(serverIdentifier);
       } catch (ServiceHandlerNullPointerException e) {
       }
    }
   
   /*
    * Protected callbacks
    */
   
   protected abstract void handleInitResponse(String urlstring);
   /**
    * A hook may throw ServiceHandlerNullPointerException to make most of the wrappers above return
    * null.
    */
   protected abstract Object handleInitRequest(String token, Object iTransport) throws SSError;
   protected abstract Object handleRequest(String serviceKey, Object iTransport, boolean isFinal) throws SSError;
   protected abstract Object handleResponsePayload(String rspPayload, boolean secure, Class<?> classKey) throws SSError;
   
   protected abstract String buildRequestPayload(Object iTransport, boolean isSigning, String secureRandom) throws SSError;
   protected abstract String encryptSecurityToken(String dataToEncrypt, String accessToken, String mKeyModulus, String mKeyExponent) throws SSError;
   protected abstract String createServiceInitRequest() throws SSError;

   protected abstract void onDisconnect() throws SSError;
}
