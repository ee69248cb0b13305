/*
 * Sends service requests through the context's HTTP module and turns the replies into checked
 * response objects. For POST, performPost checks reachability, serializeRequest wraps the request
 * in an envelope whose message field is a JSON string and may add a SHA-256 signature,
 * SessionCipher optionally encrypts it, and handleResponse decrypts, parses and validates the
 * reply. The nonce, token, tokenBased and refreshing fields are shared across these steps.
 * handleInitRequest, handleRequest and serializeRequest set them before the payload is encrypted,
 * and they choose the key type and whether the signature and nonce checks run. GET requests skip
 * parsing and return the body string, decrypted when encryption is on.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO$1;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerKeyType;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerType;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger;
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil;
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil;

/**
 * Service handler that signs, optionally encrypts and validates service requests and responses.
 */
public final class SecureServiceHandler extends ServiceHandler {

    // Constructors
    public SecureServiceHandler(final ServiceAPI localServiceApiContext,
                                final ServiceHandlerType localServiceHandlerType,
                                final SecureRandom secureRandomGenerator)
    {
        // Fields used below but not declared here, such as localServiceApiContext, isSimulateMode
        // and simulateRspString, come from ServiceHandler.
        super(localServiceApiContext, localServiceHandlerType, secureRandomGenerator);

        // Both flags start false, so a request is treated as a plain signed call until
        // handleInitRequest or serializeRequest changes them.
        this.tokenBased = false;
        this.refreshing = false;
        // One cipher is built per handler, and it shares the same context and random source as the
        // superclass.
        this.cryptoHandler = new SessionCipher(localServiceApiContext, secureRandomGenerator);
        // Zero means no timing is in progress; performPost logs a duration only when startTime is
        // above zero.
        this.startTime = 0;
    }

    // Private Methods

    /**
     * Processes the service response, returning the parsed result or raising a service error.
     * @param responseString Raw payload string received from the server.
     * @param localResponseObject Template object used for response parsing.
     * @return Parsed response object.
     * @throws SSError propagated when parsing or validation fails.
     */
    private Object handleResponse(final String responseString, final Object localResponseObject)
                throws SSError
    {
        Object returnResponseObject = localResponseObject;
        SSError localSSError = null;

        // In simulate mode the status is fixed at 200, so the canned response takes the success
        // path without asking the HTTP module.
        final Integer localHttpStatus = isSimulateMode ? 200 : localServiceApiContext.getHttpModule().getHttpStatusCode();

        if(localServiceApiContext.getLogger().isDebugEnabled())
        {
            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 28) + localHttpStatus);
        }

        // A 302 redirect is rejected before the general non-200 check, so it gets its own error.
        if(localHttpStatus == 302)
        {
            throw new SSError(PayloadDAO$1.indexOf("", 86), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 68)), null, null, null, null);
        }

        // Only 200 and 408 go on to be parsed. A 500 gets an error with extra detail, and any
        // other status, for example 404, gets a generic error.
        if(localHttpStatus != 200 && localHttpStatus != 408)
        {
            if(localServiceApiContext.getLogger().isErrorEnabled())
            {
                localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 94) + localHttpStatus);
            }

            if(localHttpStatus == 500)
            {
                throw new SSError(PayloadDAO$1.indexOf("", 16), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 62)), null, null, PayloadDAO$1.indexOf("", 92), null);
            }
            else
            {
                throw new SSError(PayloadDAO$1.indexOf("", 13), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 26)), null, null, null, null);
            }
        }

        try
        {
            // A 408 body is parsed only for requests that are not token-based. A token-based 408
            // goes straight to the 408 branch below and fails with the generic error.
            if(localHttpStatus == 200 || (this.tokenBased == false && localHttpStatus == 408))
            {
                String localResponseString = responseString;

                // Decryption happens only when encryption is on, the body is non-empty and the
                // call is not simulated, so simulated strings must be plain JSON.
                if(localServiceApiContext.isEnableServiceEncryption() && !StringFormatUtil.isEmptyString(responseString) && !isSimulateMode)
                {
                    localResponseString = cryptoHandler.decryptWrappedPayload(responseString);

                    if(localServiceApiContext.getLogger().isDebugEnabled())
                    {
                        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 123) + GsonExtensionUtil.toPrettyFormat(localResponseString));
                    }

                    // If decryption yields nothing from a non-empty body, the raw body is used
                    // instead, so a reply sent unencrypted can still be parsed.
                    if(StringFormatUtil.isEmptyString(localResponseString) && !StringFormatUtil.isEmptyString(responseString))
                    {
                        localResponseString = responseString;
                    }
                }

                // This is reached when the server sent an empty body, whether or not encryption is
                // on.
                if(StringFormatUtil.isEmptyString(localResponseString))
                {
                    if(localServiceApiContext.getLogger().isErrorEnabled())
                    {
                        localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 46));
                    }

                    throw new SSError(PayloadDAO$1.indexOf("", 22), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 86), null, null, null, null);
                }

                try
                {
                    // The signature is checked only on a real 200 for plain or refresh requests,
                    // and the nonce-reuse check runs for plain or refresh requests. For example, a
                    // token-based init (tokenBased true, refreshing false) skips both, but
                    // validateResponse still requires a non-empty nonce.
                    final boolean shouldValidateSigning = !isSimulateMode && localHttpStatus == 200 && (this.tokenBased == false || this.refreshing == true);
                    final boolean shouldValidateNonce = this.tokenBased == false || this.refreshing == true;
                    // Parsing must come first because validateResponse reads the message object
                    // that parseResponse attaches.
                    returnResponseObject = parseResponse(localResponseString, localResponseObject);
                    returnResponseObject = validateResponse(returnResponseObject, shouldValidateSigning, shouldValidateNonce);
                }
                catch(SSError localErrorFromService)
                {
                    localSSError = localErrorFromService;
                    // Errors with one particular code are kept in localSSError instead of being
                    // thrown. For a non-408 status they are rethrown below only when the object
                    // has a message object; otherwise the response is returned.
                    if(!localErrorFromService.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 61)))
                    {
                        throw localErrorFromService;
                    }
                }
            }

            // A 408 always ends in an error. It carries the server's error code and message when
            // the parsed message has an error, and otherwise it is the generic error.
            if(localHttpStatus == 408)
            {
                if(hasMessageObject(returnResponseObject))
                {
                    final BaseServiceErrorDAO responseError = ((BaseDAO)returnResponseObject).getMessageObject().getError();
                    if(responseError != null)
                    {
                        throw new SSError(PayloadDAO$1.indexOf("", 98), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 112),
                                          null, null, responseError.getCode(), responseError.getMessage());
                    }
                }

                throw new SSError(PayloadDAO$1.indexOf("", 100), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 4), null, null, null, null);
            }
            else if(hasMessageObject(returnResponseObject) && localSSError != null)
            {
                throw localSSError;
            }
        }
        catch(SSError localException)
        {
           // On a 408, every error except one code is rewritten: the original code moves to the
           // inner code and a shared code replaces it. This happens only when no inner code is set
           // yet. For example, a parse failure on a 408 body keeps the parse code as its inner
           // code.
           if(localHttpStatus == 408 && !localException.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 79)))
           {
               if (localException.getInnerCode() == null)
                {
                    localException.setInnerCode(localException.getCode());
                    localException.setCode(PayloadDAO$1.indexOf("", 113));
                }
           }
           throw localException;
        }

        return returnResponseObject;
    }

    /**
     * Performs a GET request and decrypts the response when service encryption is enabled.
     * @param requestUrl fully qualified request URL
     * @return response payload string, decrypted when service encryption is enabled
     * @throws SSError propagated when the network is unreachable or the response is empty.
     */
    private Object executeGet(final String requestUrl) 
            throws SSError 
    {
        SSError localSSError = null;
        String responseString;

        // Reachability is always queried, but its error is ignored in simulate mode.
        localSSError = localServiceApiContext.getDevice().checkDeviceNetworkReachability();
        if(!isSimulateMode && localSSError != null)
        {
            throw localSSError;
        }

        if(isSimulateMode)
        {
            responseString = this.simulateRspString;
        }
        else
        {
            responseString = localServiceApiContext.getHttpModule().doHttpGet(requestUrl);
        }

        // A non-empty body is returned as a string without parsing or validation. Unlike
        // handleResponse, it is decrypted here even in simulate mode when encryption is on.
        if(StringFormatUtil.isEmptyString(responseString) == false)
        {
            String decryptedResponse = localServiceApiContext.isEnableServiceEncryption() ? cryptoHandler.decryptWrappedPayload(responseString) : responseString;
            return decryptedResponse;
        }

        // An empty body, real or simulated, is logged and becomes an error.
        if(localServiceApiContext.getLogger().isErrorEnabled())
        {
            localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 115));
        }

        throw new SSError(PayloadDAO$1.indexOf("", 50), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 117)), null, null, null, null);
    }

    /**
     * Checks the given message object for errors, signature, and nonce validity.
     * @param responseObject Parsed response object.
     * @param checkSigning Indicates whether to verify the payload signature.
     * @param checkNonce Indicates whether to reject a nonce equal to the request nonce.
     * @return responseObject if valid, or null when the check itself fails
     * @throws SSError propagated when the object is not a valid or secure response object.
     */
    private Object validateResponse(final Object responseObject, final boolean checkSigning, final boolean checkNonce) 
            throws SSError 
    {
        try
        {
            // Objects without a BaseMessageDAO are returned unchanged, with no error, signature or
            // nonce checks.
            if(hasMessageObject(responseObject))
            {
                final BaseDAO baseDAO = ((BaseDAO)responseObject);
                final BaseMessageDAO baseMessageDAO = baseDAO.getMessageObject();

                final BaseServiceErrorDAO responseError = baseMessageDAO.getError();
                // Only one specific server error code becomes an SSError here, carrying the
                // server's message. Any other error code continues to the signature and nonce
                // checks.
                if(responseError != null && responseError.getCode()!=null)
                {
                    if(responseError.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 117)))
                    {
                        throw new SSError(PayloadDAO$1.indexOf("", 91), SSErrorType.SSErrorTypeApplication, responseError.getCode(), null, responseError.getMessage(), null, null);
                    }
                }

                if(checkSigning)
                {
                    String serverSigning = baseDAO.getSignature();
                    boolean isValidate = false;

                    String computedSigning = null;

                    // An empty server signature leaves isValidate false, so it fails below.
                    if(StringFormatUtil.isEmptyString(serverSigning) == false)
                    {
                        // The message's own token takes priority over the token stored from the
                        // last request. If that signature does not match, the message's nonce is
                        // tried as the key instead. Either match accepts the response, and the
                        // comparison ignores case.
                        String tokenTobeUsed = this.token;
                        if(StringFormatUtil.isEmptyString(baseMessageDAO.getToken())==false) {
                            tokenTobeUsed = baseMessageDAO.getToken();
                        }
                        computedSigning = computeSignature(baseMessageDAO.getTimestamp(), tokenTobeUsed, baseDAO.getMessage());
                        if(serverSigning.equalsIgnoreCase(computedSigning))
                        {
                            isValidate = true;
                            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 114));
                        }
                        else
                        {
                            computedSigning = computeSignature(baseMessageDAO.getTimestamp(), baseMessageDAO.getNonce(), baseDAO.getMessage());

                            if(serverSigning.equalsIgnoreCase(computedSigning))
                            {
                                isValidate = true;
                                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 70));
                            }
                        }
                    }

                    // On failure both signatures are logged, and the signature is cleared on the
                    // response object before throwing.
                    if(isValidate == false)
                    {
                        if(localServiceApiContext.getLogger().isErrorEnabled())
                        {
                            localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 71)+serverSigning+PayloadDAO$1.indexOf("", 67)+computedSigning);
                        }
                        baseDAO.setSignature(null);
                        throw new SSError(PayloadDAO$1.indexOf("", 104), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 84), null, null, null, null);
                    }
                }


                // A response must carry a nonce, and with checkNonce it must differ from the request nonce
                final String nonce = baseMessageDAO.getNonce();
                // this.nonce is the value captured by serializeRequest. If no request has set it
                // yet, it is null, equalsIgnoreCase returns false, and only emptiness is checked.
                if(StringFormatUtil.isEmptyString(nonce) || (checkNonce && nonce.equalsIgnoreCase(this.nonce)))
                {
                    if(localServiceApiContext.getLogger().isErrorEnabled())
                    {
                        localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 119));
                    }
                    // The nonce is cleared on the message object before the error is thrown.
                    baseMessageDAO.setNonce(null);
                    throw new SSError(PayloadDAO$1.indexOf("", 39), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 115), null, null, null, null);
                }
            }

            return responseObject;
        }
        catch(ServiceNetworkException e)
        {
            // A ServiceNetworkException here yields null instead of an exception, and
            // handleResponse then returns null to the caller.
            return null;
        }
    }

    // Protected Methods
    @Override
    protected Object handleInitRequest(final String requestUrl, final Object request) throws SSError {
        // This marks the call as a token-based init with no refresh and clears all cookies, so the
        // init starts without session cookies. It always uses POST.
        this.tokenBased = true;
        this.refreshing = false;
        localServiceApiContext.getHttpModule().clearHttpAllCookies();
        return performPost(requestUrl, request);
    }

    @Override
    protected Object handleRequest(final String requestUrl, final Object request, final boolean isTokenBasedRequest) throws SSError {
        // Both flags are reset for every request. If the request carries a nonce and token,
        // serializeRequest sets refreshing from tokenBased, which is false here.
        this.tokenBased = false;
        this.refreshing = false;
        Object response = null;

        // True selects a parsed and validated POST. False selects a GET whose result is the
        // response string.
        if(isTokenBasedRequest)
        {
            response = performPost(requestUrl, request);
        }
        else
        {
            response = executeGet(requestUrl);
        }
        return response;
    }

    @Override
    protected String createServiceInitRequest() throws SSError {
        String publicKey = null;

        try 
        {
            // Returns the public key exported by the cipher, or null if that raises
            // ServiceNetworkException.
            publicKey = cryptoHandler.exportServerPublicKey();
        } 
        catch (ServiceNetworkException e) 
        {
            publicKey = null;
        }

        return publicKey;
    }

    @Override
    protected void handleInitResponse(final String responseData) {
        try 
        {
            // Stores the server key from the init response. A ServiceNetworkException is ignored
            // and leaves the cipher as it was.
            cryptoHandler.setServerPublicKey(responseData);
        } 
        catch (ServiceNetworkException e)
        {
            return;
        }
    }

    @Override
    protected void onDisconnect() throws SSError {
        try 
        {
            // Closes the HTTP connection; a ServiceNetworkException is absorbed and the method
            // returns normally.
            localServiceApiContext.getHttpModule().disconnectHTTP();
        } 
        catch (ServiceNetworkException e) 
        {
            return;
        }
    }

    @Override
    protected String encryptSecurityToken(final String clientPublicKeyPem, final String serverPublicKeyPem, final String encryptionToken, final String clientSecurityToken)
                    throws SSError 
    {
        String encryptedClientToken = null;

        try 
        {
            // Delegates to the cipher and returns null instead of failing when it raises
            // ServiceNetworkException.
            encryptedClientToken = cryptoHandler.encryptPayload(clientPublicKeyPem, serverPublicKeyPem, encryptionToken, clientSecurityToken);
        } 
        catch (ServiceNetworkException e) 
        {
            encryptedClientToken = null;
        }

        return encryptedClientToken;
    }

    @Override
    protected String buildRequestPayload(final Object request, final boolean isEncrypted, final String tokenObject)
    {
        return null;
    }

    @Override
    protected Object handleResponsePayload(final String responseString, final boolean isEncrypted, final Class<?> localResponseClass)
    {
        return null;
    }

    /**
     * Executes a POST request, applying optional encryption based on the service configuration.
     * @param requestURL target request URL
     * @param request request object to serialize
     * @return parsed and validated response object
     * @throws SSError propagated when serialization, networking, or parsing fails.
     */
    private Object performPost(final String requestURL, final Object request)
            throws SSError
    {
        Object response = null;
        String responseString = null;
        SSError localSSError = null;
        String payloadToBeSend = null;

        // A null request is rejected before any timing, network check or serialization.
        if(request == null)
        {
            if(localServiceApiContext.getLogger().isErrorEnabled())
            {
                localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 63));
            }

            throw new SSError(PayloadDAO$1.indexOf("", 58), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 17), null, null, null, null);
        }

        // Timing is skipped when the performance logger is a DiscardLogger, since nothing would be
        // recorded.
        boolean isDiscardLogger = localServiceApiContext.getPerformanceLogger() instanceof DiscardLogger;
        if (!isDiscardLogger) {
            this.startTime = System.currentTimeMillis();
        }

        localSSError = localServiceApiContext.getDevice().checkDeviceNetworkReachability();
        if(!isSimulateMode && localSSError != null)
        {
            throw localSSError;
        }

        // Serialization must come before the encryption branch. It updates nonce, token and
        // refreshing, which pick the key type below and the checks in handleResponse.
        payloadToBeSend = serializeRequest(request);

        // The GZIP header is set only for token-based requests.
        if(localServiceApiContext.isEnableGZIP() && this.tokenBased==true)
        {
            if(localServiceApiContext.getLogger().isDebugEnabled())
            {
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 108));
            }

            localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 117),PayloadDAO$1.indexOf("", 31));
        }

        if(localServiceApiContext.getCustomHttpHeaderMap()!=null)
        {
            if(localServiceApiContext.getLogger().isDebugEnabled())
            {
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 110));
            }

            // Every custom header from the context is applied on each call, and each key and value
            // is logged in debug mode.
            Iterator it = localServiceApiContext.getCustomHttpHeaderMap().keySet().iterator();
            while(it.hasNext())
            {
                String key = (String)it.next();
                localServiceApiContext.getHttpModule().setHttpHeader(key,localServiceApiContext.getCustomHttpHeaderMap().get(key));
                if(localServiceApiContext.getLogger().isDebugEnabled())
                {
                    localServiceApiContext.getLogger().debug(key+PayloadDAO$1.indexOf("", 45) + localServiceApiContext.getCustomHttpHeaderMap().get(key));
                }
            }
        }

        // Refreshing is checked first. It can only be true when tokenBased was true, so a refresh
        // gets the refresh key type, a token-based init gets the init key type, and a plain
        // request is encrypted with the wrapped key.
        if(localServiceApiContext.isEnableServiceEncryption())
        {
            localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 45), PayloadDAO$1.indexOf("", 74));
            if (this.refreshing) 
            {
                payloadToBeSend = cryptoHandler.encryptForKeyType(ServiceHandlerKeyType.ServiceHandlerKeyTypeTokenBasedRefreshInit, payloadToBeSend);
            } 
            else if (this.tokenBased) 
            {
                payloadToBeSend = cryptoHandler.encryptForKeyType(ServiceHandlerKeyType.ServiceHandlerKeyTypeTokenBasedInit, payloadToBeSend);
            } 
            else 
            {
                payloadToBeSend = cryptoHandler.encryptWithWrappedKey(payloadToBeSend);
            }

            if(localServiceApiContext.getLogger().isDebugEnabled())
            {
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 109) + payloadToBeSend);
            }

            // In simulate mode the payload is still encrypted, but the canned string replaces the
            // network reply.
            if(isSimulateMode)
            {
                responseString = this.simulateRspString;

                if(localServiceApiContext.getLogger().isDebugEnabled())
                {
                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 6) + GsonExtensionUtil.toPrettyFormat(responseString));
                }
            }
            else
            {
                responseString = localServiceApiContext.getHttpModule().doHttpPost(requestURL, payloadToBeSend);

                if(localServiceApiContext.getLogger().isDebugEnabled())
                {
                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 108) + responseString);
                }
            }
        }
        else
        {
            // Without encryption, a different header is set and the serialized JSON is posted as
            // is.
            localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 4), PayloadDAO$1.indexOf("", 18));
            if(isSimulateMode)
            {
                responseString = this.simulateRspString;
            }
            else
            {
                responseString = localServiceApiContext.getHttpModule().doHttpPost(requestURL, payloadToBeSend);
            }
            if(localServiceApiContext.getLogger().isDebugEnabled())
            {
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 12) + responseString);
            }
        }
        
        // For example, a start at 1000 ms and an end at 1250 ms logs 250. startTime is then reset
        // to 0, so a later call that did not start timing logs no stale value.
        if (!(localServiceApiContext.getPerformanceLogger() instanceof DiscardLogger)) {
            if (startTime > 0) {
                long endTime = System.currentTimeMillis();
                long callTime = endTime - startTime;
                if (localServiceApiContext.getPerformanceLogger().isInfoEnabled()) {
                    localServiceApiContext.getPerformanceLogger().info(PayloadDAO$1.indexOf("", 72), new Object[] { String.valueOf(callTime) });
                }
                startTime = 0;
            }
        }

        try 
        {
            // The response template is a new instance of the request's own class, so requests and
            // responses share a type. A class with no accessible no-argument constructor leads to
            // the SSError below.
            Class<?> responseClass = Class.forName(request.getClass().getName());
            response = responseClass.newInstance();
        }
        catch(Exception ex) 
        {
            throw new SSError(PayloadDAO$1.indexOf("", 34), SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 116)), null, null, null, null);
        }

        response = handleResponse(responseString, response);

        return response;
    }
    
    /**
     * Computes a Base64 encoded SHA-256 signature using the supplied timestamp, token, and message.
     * @param timestamp request/response timestamp
     * @param token active token or nonce value
     * @param message message payload that was serialized
     * @return Base64 encoded SHA256 signature string
     */
    private String computeSignature(final String timestamp, final String token, final String message)
    {
        // The signature input is timestamp, then token, then message, concatenated. A null part
        // appends "null". For example, "t1", "abc" and "{}" give "t1abc{}", which is UTF-8 encoded
        // and hashed to 32 bytes, giving 44 Base64 characters.
        String signing = new StringBuilder().append(timestamp).append(token).append(message).toString();
        signing = Base64.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(signing)));

        if(localServiceApiContext.getLogger().isDebugEnabled())
        {
            // Only the timestamp is logged, not the signature input.
            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 2) + timestamp);
        }

        return signing;
    }

    /**
     * Returns a lazily-initialized Gson instance configured with the BaseMessageDAO and BaseModelDAO adapters.
     * @return cached Gson instance
     */
    private Gson getGson()
    {
        // The instance is built once and cached, but serializeRequest clears it on each request.
        // It is therefore rebuilt with the child classes the context currently returns.
        if(this.gson == null)
        {
            Class<?> baseMessageDAOChildClass = localServiceApiContext.getBaseMessageDAOChildClass();
            BaseMessageDAO.JsonAdapterFactory baseMessageDAOGsonAdapterFactory = new BaseMessageDAO.JsonAdapterFactory (baseMessageDAOChildClass);
            HashMap<String,Class<?>> baseModelDAOChildMap = localServiceApiContext.getBaseModelDAOChildMap();
            BaseModelDAO.JsonAdapterFactory baseModelDAOGsonAdapterFactory = new BaseModelDAO.JsonAdapterFactory (baseModelDAOChildMap);
            // Both adapter factories are passed to the builder so that message and model objects
            // can be read as the child classes registered in the context.
            List<TypeAdapterFactory> baseDAOTypeAdapterFactories = Arrays.asList(baseMessageDAOGsonAdapterFactory, baseModelDAOGsonAdapterFactory);
            this.gson = GsonExtensionUtil.createExtendedGsonBuilder(new ArrayList<TypeAdapterFactory>(baseDAOTypeAdapterFactories));
        }
        return this.gson;
    }

    /**
     * Parses the JSON responseString into localResponseObject type.
     * @param responseString raw payload string received from the server
     * @param localResponseObject template object to populate
     * @return parsed response object
     * @throws SSError propagated when JSON cannot be deserialized.
     */
    private Object parseResponse(final String responseString, final Object localResponseObject) 
            throws SSError 
    {
        Object returnResponseObject = localResponseObject;

        // A null template returns null without parsing.
        if(returnResponseObject != null)
        {
            try
            {
                Gson localGson = getGson();

                // The envelope is parsed into the template's class first. Its message field is a
                // JSON string that is parsed again into the message object.
                returnResponseObject = localGson.fromJson(responseString, returnResponseObject.getClass());

                if(localServiceApiContext.getLogger().isDebugEnabled())
                {
                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 65)+ GsonExtensionUtil.toPrettyFormat(((BaseDAO) returnResponseObject).getMessage()));
                }

                localGson = getGson();
                final BaseMessageDAO baseRequestMessageDAO = ((BaseMessageDAO)localGson.fromJson(( ((BaseDAO) returnResponseObject).getMessage()) , BaseMessageDAO.class ));

                // A null result, which Gson gives for a null message string, is raised so that the
                // catch below turns it into an SSError.
                if(baseRequestMessageDAO == null)
                {
                    throw new RuntimeException(PayloadDAO$1.indexOf("", 104));
                }

                ((BaseDAO) returnResponseObject).setMessageObject(baseRequestMessageDAO);
            }
            catch(Exception localError)
            {
                // Every failure here, including a class cast when the template is not a BaseDAO,
                // becomes the same SSError.
                if(localServiceApiContext.getLogger().isErrorEnabled())
                {
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 93));
                }

                throw new SSError(PayloadDAO$1.indexOf("", 122), SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 35), null, null, null, null);
            }
        }

        return returnResponseObject;
    }

    /**
     * Converts the request object into a JSON envelope that wraps the BaseMessageDAO.
     * Stores the request nonce and token and sets the signature field when required.
     * @param request base or structured request object
     * @return JSON string representing the envelope
     */
    private String serializeRequest(Object request)
    {

        BaseDAO requestObject = (BaseDAO)request;
        BaseMessageDAO baseRequestObject = requestObject.getMessageObject();
        String messageString = null;
        String returnMsgString = null; 
        // Clearing the cache forces getGson to rebuild for this request.
        gson = null;

        // Nonce and token are captured only when both are present; otherwise the values from an
        // earlier request stay. A token-based request that carries both is treated as a refresh.
        if(requestObject!=null && baseRequestObject!=null && baseRequestObject.getNonce()!=null && baseRequestObject.getToken()!=null) {
            this.nonce = baseRequestObject.getNonce();
            this.token = baseRequestObject.getToken();
            this.refreshing = this.tokenBased;

        }

        Gson localGson = getGson();
        // Only the message object is serialized here. Its JSON string is both signed and embedded
        // in the envelope.
        messageString = localGson.toJson(baseRequestObject);

        if(localServiceApiContext.getLogger().isDebugEnabled())
        {
            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 67) + GsonExtensionUtil.toPrettyFormat(messageString));
        }

        // Plain requests and refreshes are signed over the exact messageString, and the receiver
        // can hash the same string to check it.
        if(this.tokenBased == false || this.refreshing == true)
        {
            final String requestSigning = computeSignature(baseRequestObject.getTimestamp(), baseRequestObject.getToken(), messageString);

            requestObject.setSignature(requestSigning);
        }

        // The caller's request is modified: the message becomes a string and the message object is
        // cleared, so the envelope holds only the string form.
        requestObject.setMessage(messageString);
        requestObject.setMessageObject(null);
        returnMsgString = getGson().toJson(requestObject);

        if(localServiceApiContext.getLogger().isDebugEnabled())
        {
            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 89) + GsonExtensionUtil.toPrettyFormat(returnMsgString));
        }

        return returnMsgString;
    }

    /**
     * Returns true if responseObject contains a non-null BaseMessageDAO payload.
     * @param responseObject response object to inspect
     * @return true when message object exists
     */
    private boolean hasMessageObject(final Object responseObject) 
    {
        boolean bResult = false;

        try {
            // True only for a BaseDAO whose message object is a non-null BaseMessageDAO.
            bResult = responseObject != null && responseObject instanceof BaseDAO && ((BaseDAO) responseObject).getMessageObject() != null && ((BaseDAO) responseObject).getMessageObject() instanceof BaseMessageDAO;
        }catch(ServiceNetworkException localpNetworkException)
        {
            return false;
        }
        return bResult;
    }

    // Module Fields
    private final SessionCipher cryptoHandler;
    /**
     * Cached Gson used to serialize and parse envelopes and messages; it is cleared per request in
     * serializeRequest.
     */
    private Gson gson;
    /**
     * Nonce from the last request that carried both a nonce and a token; a response whose nonce
     * equals it fails the check when checkNonce is true.
     */
    private String nonce;
    /**
     * Token from the last such request, tried first as the signing key when the response message
     * has no token of its own.
     */
    private String token;
    /**
     * True for a token-based request that carries a nonce and token. It selects the refresh key
     * type and turns signing and the nonce checks back on.
     */
    private boolean refreshing;
    /**
     * True only during handleInitRequest. It enables GZIP and selects the init key type, and
     * without refreshing it turns off signing and the nonce-reuse check.
     */
    private boolean tokenBased;
    /**
     * Start time in milliseconds of a timed POST, or 0 when none is being timed.
     */
    private long startTime;

}
