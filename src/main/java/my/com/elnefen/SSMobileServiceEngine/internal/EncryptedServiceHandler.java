/*
 * Turns an outgoing message object into a JSON PayloadDAO envelope, and turns a response envelope
 * back into a caller-supplied BaseDAO type. On the request path, buildRequestPayload calls
 * encodeRequest, which wraps the message with wrapMessage and then runs serializeAndEncrypt, which
 * hashes the message JSON into a salt and encrypts it with the session cipher when the context
 * enables service encryption. On the response path, handleResponsePayload calls decodeResponse,
 * which runs decryptResponse, validateResponse and attachMessage in that order. The cached Gson,
 * the session cipher, lastNonce and retryAllowed are shared by both paths, so a response's nonce
 * is checked against the one recorded by the request built just before it.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO$1;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerType;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil;

/**
 * Service handler that wraps each message into a PayloadDAO, encrypts it when service encryption is enabled,
 * and verifies the salt and nonce of the response.
 */
public final class EncryptedServiceHandler extends ServiceHandler{


    /**
     * Gates two things: copying the nonce onto the request envelope, and the nonce check in
     * validateResponse. The constructor sets it to false.
     */
    private boolean nonceEnabled;                       // enables the nonce check (against replayed responses)
    /**
     * Set from isRetry on every buildRequestPayload call. When it is true, decodeResponse passes
     * false for isValidateNonce, so a response whose nonce equals lastNonce is accepted, although
     * an empty nonce is still rejected.
     */
    private boolean retryAllowed;                       // flag for request retry (skips the nonce reuse check)

    /**
     * Built lazily by getGson. serializeAndEncrypt resets it to null, so each request rebuilds it
     * from the context's currently registered DAO child types.
     */
    private Gson gson;                                  // gson object
    /**
     * Created once per handler. The same instance encrypts in serializeAndEncrypt and decrypts in
     * decryptResponse.
     */
    private final SessionCipher serviceCipher;          // service session cipher
    /**
     * Taken from the outgoing nested message in wrapMessage before that copy is cleared.
     * validateResponse compares the response nonce against it, ignoring case.
     */
    private String lastNonce;                           // nonce of the last request

    public EncryptedServiceHandler(ServiceAPI serviceAPIContext, ServiceHandlerType serviceHandlerType, SecureRandom randomNumberGenerator) {
        super(serviceAPIContext,serviceHandlerType,randomNumberGenerator);

        nonceEnabled = false;
        retryAllowed = false;

        gson = null;
        lastNonce = null;

        // The cipher gets the same context and random generator that are handed to the superclass.
        serviceCipher = new SessionCipher(serviceAPIContext,randomNumberGenerator);
    }

    /**
     * Extended Gson creator
     */
    private Gson getGson() {
        // Built on first use and then reused. A caller that wants fresh adapters sets gson to null
        // first, as serializeAndEncrypt does.
        if (gson == null) {


            // The message adapter factory is built from a single BaseMessageDAO child class, and
            // the model factory from the context's map of BaseModelDAO child types.
            Class messageChildClass = localServiceApiContext.getBaseMessageDAOChildClass();
            BaseMessageDAO.JsonAdapterFactory messageAdapterFactory = new BaseMessageDAO.JsonAdapterFactory(messageChildClass);

            HashMap modelDaoChildMap = localServiceApiContext.getBaseModelDAOChildMap();
            BaseModelDAO.JsonAdapterFactory modelAdapterFactory = new BaseModelDAO.JsonAdapterFactory(modelDaoChildMap);

            //Build the adapter factory list
            List<TypeAdapterFactory> typeAdapterFactoryList = Arrays.asList(messageAdapterFactory, modelAdapterFactory);

            // The fixed-size list from Arrays.asList is copied into a growable ArrayList before it
            // is handed to the builder.
            gson = GsonExtensionUtil.createExtendedGsonBuilder(new ArrayList<TypeAdapterFactory>(typeAdapterFactoryList));

        }

        return gson;
    }

    /**
     * This method will wrap the messageObject into PayloadDAO.
     */
    private Object wrapMessage(Object messageObjectValue){
        // The argument must be a BaseDAO that holds a non-null nested message, otherwise the cast
        // or the getters below fail. The caller's nested message is changed in place.
        BaseDAO messageObject = (BaseDAO) messageObjectValue;
        BaseMessageDAO apiMsgObject;
        if (Integer.parseInt("")!=0) {
            messageObject = null;
            apiMsgObject = null;
        } else {
            apiMsgObject = messageObject.getMessageObject();
        }
        PayloadDAO requestPayload = new PayloadDAO();

        // Records the outgoing nonce before the nested copy is cleared further down, so
        // validateResponse can compare the reply against it.
        if (messageObject != null && apiMsgObject != null) {
            lastNonce = apiMsgObject.getNonce();
        }

        //copy the apiMsgObject info to requestPayload
        // This is done to support a situation where
        // we serialize the nested base message only and then encrypt the same.
        requestPayload.setUdid(apiMsgObject.getUdid()); //set udid
        if (Integer.parseInt("")==0) requestPayload.setTimeZone(apiMsgObject.getTimeZone()); //set timezone
        // Envelope fields such as the udid and the language travel outside the nested message.
        // serializeAndEncrypt later reads the envelope's udid as part of the salt input.
        requestPayload.setLanguage(apiMsgObject.getLanguage()); //set language
        if (Integer.parseInt("")==0) requestPayload.setTimestamp(apiMsgObject.getTimestamp()); //set timestamp
        requestPayload.setAppUniqueName(apiMsgObject.getAppUniqueName()); //set app unique name

        // The nonce goes onto the envelope only when nonceEnabled is set. Otherwise the envelope
        // nonce stays unset.
        if (nonceEnabled) {
            requestPayload.setNonce(apiMsgObject.getNonce()); //set nonce
        }

        //Clear the copied values in the nested message object
        apiMsgObject.setUdid(null); //set udid
        if (Integer.parseInt("")==0) apiMsgObject.setAppUniqueName(null); //set app unique name
        // The nested copies are cleared so that the message JSON, which is what gets hashed and
        // encrypted, does not repeat the envelope fields.
        apiMsgObject.setTimeZone(null); //set timezone
        if (Integer.parseInt("")==0) apiMsgObject.setLanguage(null); //set language
        apiMsgObject.setTimestamp(null); //set timestamp
        if (Integer.parseInt("")==0) apiMsgObject.setNonce(null); //set nonce

        //copy the token into the auth token
        apiMsgObject.setAuthToken(apiMsgObject.getToken());

        //setup the request payload object
        requestPayload.setMessageObject(apiMsgObject);

        // The nested message now carries its token as authToken. attachMessage reverses this on
        // the response path by copying authToken back into token.
        return requestPayload;
    }

    /**
     * Build request payload
     *
     * @throws SSError
     */
    @Override
    protected String buildRequestPayload(Object messageObject, boolean isRetry, String token) throws SSError {
        // SSError raised while encoding propagates to the caller. The token is used only as an
        // input to the session cipher.
        String encodedPayload = null;

        //reset retryAllowed
        retryAllowed = isRetry;

        //step1: encodeRequest
        try{
            // retryAllowed has already been updated at this point, so the decodeResponse that
            // follows this request sees this request's retry flag.
            encodedPayload = encodeRequest(messageObject, token);
        }catch(ServiceStateException serviceStateException){
            //encodeRequest and other method will not be throwing this type of exception
        }

        return encodedPayload;
    }

    /**
     * Handle response payload
     *
     * @throws SSError
     */
    @Override
    protected Object handleResponsePayload(String messagePayload, boolean isRetry, Class<?> outputType) throws SSError {
        // outputType must be a BaseDAO subclass with an accessible no-argument constructor,
        // because decodeResponse instantiates it and casts the result to BaseDAO.
        Object result = null;

        try{
            //step1: decodeResponse
            result = decodeResponse(messagePayload,outputType);
        }catch(ServiceStateException serviceStateException){
            //decodeResponse and other method will not be throwing this type of exception
        }

        return result;
    }


    /**
     * Wraps the message object and serializes it into the request payload,
     * encrypting it when service encryption is enabled
     *
     * @throws SSError
     */
    private String encodeRequest(Object messageObject, String token) throws SSError {
        // A null message is logged and rejected with an application SSError before any wrapping.
        // Otherwise the wrapped envelope goes to serializeAndEncrypt. The do-while(false) body
        // runs exactly once.
        String encodedRequestPayload = null;

        do{
            //check and build up the clear text request messageObject.
            if (messageObject == null){
                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 86));

                throw new SSError(PayloadDAO$1.indexOf("", 52), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 66), null, null, null, null);
            }else{
                messageObject = wrapMessage(messageObject);
            }

            encodedRequestPayload = serializeAndEncrypt(messageObject,token);

        } while(false);

        return encodedRequestPayload;
    }

    /**
     * Decode response payload, validate and verify the message
     *
     * @throws SSError
     */
    private Object decodeResponse(String encodedResponsePayload, Class<?> outputInterface) throws SSError{
        // The output object is created first, so an unusable output type fails before the payload
        // is examined.
        Object outputObject = null;
        // Stays 200 unless the decrypted envelope carries an error, in which case it takes that
        // error's HTTP status. For example, an envelope error with status 408 triggers both the
        // 408 branch below and the code rewrite in the outer catch.
        int rawResponseStatus = 200; //used when the server responded with an invalid payload

        //try to create new instance of the output object.
        try{
            // Class.newInstance needs an accessible no-argument constructor. Any failure,
            // including an exception thrown by the constructor, becomes one application SSError.
            outputObject = outputInterface.newInstance();
        }catch(Exception exception){
            throw new SSError(PayloadDAO$1.indexOf("", 52), SSErrorType.SSErrorTypeApplication,
                    String.valueOf(PayloadDAO$1.indexOf("", 48)), null, null, null, null);
        }

        try{
            // An empty or missing payload is rejected before any decryption is attempted.
            if ( StringFormatUtil.isEmptyString(encodedResponsePayload)){
                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 45));

                throw new SSError(PayloadDAO$1.indexOf("", 35), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 123), null, null, null, null);
            }

            if (localServiceApiContext.getLogger().isDebugEnabled())
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 125) + GsonExtensionUtil.toPrettyFormat(encodedResponsePayload));

            Object responseObject;

            // A new empty PayloadDAO tells decryptResponse which class to parse into. Salt is then
            // checked unless simulate mode is on, and nonce reuse is checked only when nonces are
            // enabled and the request was not a retry.
            try{
                //deserialize the clear text object message
                PayloadDAO clearPayloadDAO = (PayloadDAO) decryptResponse(encodedResponsePayload, new PayloadDAO());

                //get rawStatus message
                if (clearPayloadDAO != null && clearPayloadDAO.getError() != null) {
                    // The status is captured before validation, so the outer catch still sees a
                    // 408 even when validateResponse or attachMessage throws.
                    rawResponseStatus = clearPayloadDAO.getError().getHttpStatusCode();
                }

                //step1: validate
                clearPayloadDAO = (PayloadDAO) validateResponse(clearPayloadDAO, (!isSimulateMode), (nonceEnabled && !retryAllowed));

                //step2: attach message dao the to clearTextPayload.MessageObject
                responseObject = attachMessage(clearPayloadDAO, (BaseDAO)outputObject);

            }catch(SSError ssError){
                if (ssError.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 29))) {
                    throw ssError;
                }else{
                    throw ssError;
                }
            }

            //a 408 status is always reported as an error
            if (rawResponseStatus == 408) {
                // Reached on a 408, because validateResponse does not reject that status. In that
                // case no nested message is parsed, so attachMessage builds one that carries the
                // envelope error, and that error's code and message go into the SSError thrown
                // here.
                if (hasMessageObject(responseObject)) {
                    BaseServiceErrorDAO responseError = ((BaseDAO) responseObject).getMessageObject().getError();
                    if (responseError != null) {
                        throw new SSError(PayloadDAO$1.indexOf("", 114), SSErrorType.SSErrorTypeApplication,
                                PayloadDAO$1.indexOf("", 122), null, null, responseError.getCode(), responseError.getMessage());
                    }
                }
                throw new SSError(PayloadDAO$1.indexOf("", 57), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 59), null, null, null, null);
            }

            // Only responses whose envelope status is not 408 get this far.
            return responseObject;

        }catch(SSError clientError){

            //throw SSError
            if (rawResponseStatus == 408 && (!clientError.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 99))) && clientError.getInnerCode() == null) {
                // On a 408, an SSError that has no inner code, and whose code is not one
                // particular value, keeps its original code as the inner code and takes a new
                // outer code.
                clientError.setInnerCode(clientError.getCode());
                clientError.setCode(PayloadDAO$1.indexOf("", 86));
            }
            throw clientError;
        }

    }

    /**
     * Serialize the clear text object message, and encrypt it with the service cipher
     * when service encryption is enabled
     *
     * @throws SSError
     */
    private String serializeAndEncrypt(Object clearPayloadObject, String token) throws SSError {
        // Expects the PayloadDAO from wrapMessage with its nested message still set. The message
        // JSON becomes the salt input and the cipher text; the nested object is then dropped, so
        // only the envelope is serialized.
        PayloadDAO clearPayloadDAO = (PayloadDAO) clearPayloadObject;
        BaseMessageDAO clearTextMessage = clearPayloadDAO.getMessageObject();
        String clearTextString = null, plainTextString = null;
        // Forces getGson to rebuild its adapters for this request.
        gson = null;

        try{
            //1. clearTextObject to clearTextString
            gson = getGson();
            if (Integer.parseInt("")==0) clearTextString = gson.toJson(clearTextMessage);

            if (localServiceApiContext.getLogger().isDebugEnabled())
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 46) + GsonExtensionUtil.toPrettyFormat(clearTextString));

            //2. generate randomId and calculate salt
            String randomId;

            // Fresh random bytes are drawn for each request and hex-encoded into the random id,
            // which is stored on the envelope and later passed to the cipher.
            randomId = HexUtil.encodeToString(CryptoUtil.generateRandomBytes(29));

            clearPayloadDAO.setRandomId(randomId);
            if (Integer.parseInt("")==0) clearPayloadDAO.setSalt(computeSalt(clearPayloadDAO.getTimestamp(), clearPayloadDAO.getUdid(), clearTextString));

            // Without encryption, cipherText carries the plain message JSON. decryptResponse
            // mirrors this by reading cipherText directly when encryption is off.
            String cipherTextString = clearTextString;

            //only when it's enabled, we encrypt the content...
            if (localServiceApiContext.isEnableServiceEncryption()) {

                cipherTextString = null;
                if (Integer.parseInt("")==0) cipherTextString = serviceCipher.initSessionAndEncrypt(clearTextString,
                                                    clearPayloadDAO.getSalt(),
                                                    clearPayloadDAO.getRandomId(),
                                                    token);

                if (localServiceApiContext.getLogger().isDebugEnabled())
                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 110) + cipherTextString);


                // Either way the message body ends up in the envelope's cipherText field.
                clearPayloadDAO.setCipherText(cipherTextString);
            } else {
                clearPayloadDAO.setCipherText(cipherTextString);
            }

            //3. Set messageObject to null
            clearPayloadDAO.setMessageObject(null);

            //4. Serialize to JSON Object
            if (Integer.parseInt("")==0) plainTextString = getGson().toJson(clearPayloadDAO);

            if (localServiceApiContext.getLogger().isDebugEnabled())
                localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 7) + GsonExtensionUtil.toPrettyFormat(plainTextString));

            //5. Return the serialized payload
            return plainTextString;

        }catch(Exception exception){
            // Any failure in hashing, encryption or serialization is logged and turned into a
            // single application SSError. The caught exception is not attached to it.
            if (localServiceApiContext.getLogger().isErrorEnabled())
                localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 101));

            throw new SSError(PayloadDAO$1.indexOf("", 113), SSErrorType.SSErrorTypeApplication,
                    PayloadDAO$1.indexOf("", 15), null, null, null, null);

        }

    }

    /**
     * Compute the salt value (SHA-256 hex of timestamp, udid and content; used for encryption)
     */
    private String computeSalt(String timestamp, String udid, String cipherString) {
        StringBuilder stringBuilder = new StringBuilder();

        if (Integer.parseInt("")==0) stringBuilder.append(timestamp);
        if (Integer.parseInt("")==0) stringBuilder.append(udid);
        // StringBuilder appends a null content string as the text null, so null content still
        // produces a hash instead of failing.
        stringBuilder.append(cipherString);
        cipherString = stringBuilder.toString();
        if (Integer.parseInt("")==0) cipherString = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(cipherString)));

        if (localServiceApiContext.getLogger().isDebugEnabled()) {
            // The builder is reused for the log text only after its contents have been read into
            // cipherString.
            stringBuilder.setLength(0);

            if (Integer.parseInt("")==0) stringBuilder.append(PayloadDAO$1.indexOf("", 105));
            if (Integer.parseInt("")==0) stringBuilder.append(timestamp);
            if (Integer.parseInt("")==0) stringBuilder.append(PayloadDAO$1.indexOf("", 68));
            if (Integer.parseInt("")==0) stringBuilder.append(udid);

            localServiceApiContext.getLogger().debug(stringBuilder.toString());
        }

        return cipherString;
    }

    /**
     * Validate the response
     */
    private Object validateResponse(Object responsePayloadObject, boolean isValidateSalt, boolean isValidateNonce) throws SSError {
        // Checks run in this order: envelope error and status, salt, nonce, then parsing the
        // decrypted message JSON. The first check that fails throws.
        PayloadDAO clearPayloadDAO = (PayloadDAO) responsePayloadObject;
        BaseServiceErrorDAO responseError = clearPayloadDAO.getError(); //get error object
        boolean isVerified = false; //marks the salt verification failed
        String computedSalt = null, rawStatus = null;


        if (responseError != null) {

            // An error whose code matches one specific value is thrown with the server's code and
            // message, before its HTTP status is looked at.
            if (responseError.getCode() != null &&  responseError.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 35))) {
                throw new SSError(PayloadDAO$1.indexOf("", 65), SSErrorType.SSErrorTypeApplication,
                        responseError.getCode(), null, responseError.getMessage(), null, null);
            }

            if (localServiceApiContext.getLogger().isErrorEnabled())
                localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 35) + String.valueOf(responseError.getHttpStatusCode()));

            // Statuses 200 and 408 pass this block. A 500, a 302 and any other status each map to
            // their own SSError.
            if (responseError.getHttpStatusCode() != 200 && responseError.getHttpStatusCode() != 408) {

                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 30) + String.valueOf(responseError.getHttpStatusCode()));

                if (responseError.getHttpStatusCode() == 500) {
                    throw new SSError(PayloadDAO$1.indexOf("", 75), SSErrorType.SSErrorTypeApplication,
                            String.valueOf(PayloadDAO$1.indexOf("", 84)), null, null, PayloadDAO$1.indexOf("", 50), null);
                } else if (responseError.getHttpStatusCode() == 302) {
                    throw new SSError(PayloadDAO$1.indexOf("", 65), SSErrorType.SSErrorTypeApplication,
                            String.valueOf(PayloadDAO$1.indexOf("", 69)), null, null, null, null);
                }else{
                    throw new SSError(PayloadDAO$1.indexOf("", 1), SSErrorType.SSErrorTypeApplication,
                            String.valueOf(PayloadDAO$1.indexOf("", 96)), null, null, null, null);
                }
            }
        }

        if (isValidateSalt) {

            String rawSalt = clearPayloadDAO.getSalt();

            // An empty salt leaves isVerified false, so when salt checking is on it always fails.
            if (!StringFormatUtil.isEmptyString(rawSalt)) {
                if (clearPayloadDAO.getError() != null) {
                    StringBuilder stringBuilder = new StringBuilder();

                    if (Integer.parseInt("")==0) stringBuilder.append(clearPayloadDAO.getError().getCode());
                    if (Integer.parseInt("")==0) stringBuilder.append(clearPayloadDAO.getError().getMessage());
                    // The status is appended through String.valueOf, so a status of 408 adds the
                    // three characters 408 to the salt input.
                    stringBuilder.append(String.valueOf(clearPayloadDAO.getError().getHttpStatusCode()));
                    if (Integer.parseInt("")==0) rawStatus = stringBuilder.toString();
                    if (Integer.parseInt("")==0) computedSalt = computeSalt(clearPayloadDAO.getTimestamp(), clearPayloadDAO.getUdid(), rawStatus);

                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 76));
                }else{
                    if (Integer.parseInt("")==0) computedSalt = computeSalt(clearPayloadDAO.getTimestamp(), clearPayloadDAO.getUdid(), clearPayloadDAO.getMessage());

                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 119));
                }
                // The comparison ignores case, so a received salt that differs from the computed
                // one only in letter case still matches.
                isVerified = rawSalt.equalsIgnoreCase(computedSalt);
            }

            //check salt
            if (!isVerified ) {

                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 75) + rawSalt + PayloadDAO$1.indexOf("", 85) + computedSalt);

                // The received salt is cleared on the envelope before the error is thrown.
                clearPayloadDAO.setSalt(null);

                throw new SSError(PayloadDAO$1.indexOf("", 112), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 34), null, null, null, null);
            }
        }

        if (nonceEnabled) {
            String rawNonce = clearPayloadDAO.getNonce(); //get nonce

            // When nonces are enabled, an empty nonce always fails. A nonce equal to lastNonce
            // fails only when isValidateNonce is true, and decodeResponse passes false for
            // retries.
            if (StringFormatUtil.isEmptyString(rawNonce) || (isValidateNonce && rawNonce.equalsIgnoreCase(lastNonce))) {

                if (localServiceApiContext.getLogger().isErrorEnabled() )
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 76));

                //nonce is missing or reused
                clearPayloadDAO.setNonce(null);

                throw new SSError(PayloadDAO$1.indexOf("", 110), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 107), null, null, null, null);
            }
        }

        //parse decrypted messageObject and bind it to the clearTextObjectMessage
        if (clearPayloadDAO.getError() == null) {
            // Only envelopes without an error are parsed, so error envelopes keep a null message
            // object that attachMessage later fills. Gson returns null for empty input, and that
            // null is turned into an exception so it gets the same SSError as malformed JSON.
            try {
                gson = getGson();

                BaseMessageDAO decryptedMessageObject = gson.fromJson(clearPayloadDAO.getMessage(), BaseMessageDAO.class);
                if (decryptedMessageObject == null) {
                    throw new RuntimeException(PayloadDAO$1.indexOf("", 25));
                }

                //set the clear text to clearTextObjectMessage
                clearPayloadDAO.setMessageObject(decryptedMessageObject);
            } catch (Exception gsonException) {
                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 107));

                throw new SSError(PayloadDAO$1.indexOf("", 3), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 88), null, null, null, null);
            }
        }

        return clearPayloadDAO;
    }

    /**
     * Decrypt response payload back to the clear text payload
     *
     * @throws SSError
     */
    private Object decryptResponse(String encryptedPayload, Object clearTextObjectMessage) throws SSError {
        // Parses the envelope JSON into the class of the given object and returns error envelopes
        // untouched. Otherwise it stores the decrypted text, or the raw cipherText when encryption
        // is off, as the envelope message for validateResponse to hash and parse.
        String clearTextString;

        PayloadDAO clearPayloadDAO;

        // With a null template nothing is parsed, and null is returned.
        if (clearTextObjectMessage != null) {
            try {
                //deserialize into clearTextPayload
                clearPayloadDAO = (PayloadDAO) getGson().fromJson(encryptedPayload, clearTextObjectMessage.getClass());

                //deserialize the clear text wrapper message
                if (clearPayloadDAO == null || !(clearPayloadDAO instanceof PayloadDAO)) {
                    throw new RuntimeException(PayloadDAO$1.indexOf("", 90));
                }

                if (clearPayloadDAO.getError() != null) {
                    return clearPayloadDAO;
                }

                // Decryption is skipped when encryption is off, in simulate mode, or when
                // cipherText is empty. In the empty case, the empty value then fails the check
                // below.
                if (localServiceApiContext.isEnableServiceEncryption() && !isSimulateMode && !StringFormatUtil.isEmptyString(clearPayloadDAO.getCipherText())) {
                    clearTextString = serviceCipher.decryptSessionPayload(clearPayloadDAO.getCipherText());
                } else {
                    clearTextString = clearPayloadDAO.getCipherText();
                }

                if (StringFormatUtil.isEmptyString(clearTextString)) {
                    throw new RuntimeException(PayloadDAO$1.indexOf("", 124));
                }

                if (localServiceApiContext.getLogger().isDebugEnabled())
                    localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 24) + GsonExtensionUtil.toPrettyFormat(clearTextString));

                clearPayloadDAO.setMessage(clearTextString);
                return clearPayloadDAO;

            } catch (Exception exception) {
                // Any parse or decrypt failure, including the runtime exceptions raised above,
                // becomes one application SSError.
                if (localServiceApiContext.getLogger().isErrorEnabled())
                    localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 93));

                throw new SSError(PayloadDAO$1.indexOf("", 43), SSErrorType.SSErrorTypeApplication,
                        PayloadDAO$1.indexOf("", 34), null, null, null, null);
            }
        }

        return clearTextObjectMessage;

    }

    /**
     * Attach message dao into PayloadDao
     */
    private Object attachMessage(PayloadDAO payloadDAO, BaseDAO messageDAO)
    {
        // Rebuilds the nested message from the envelope, undoing what wrapMessage did: envelope
        // fields such as the udid and timestamp go back in, and authToken is copied back into
        // token.
        BaseMessageDAO messageObject = payloadDAO.getMessageObject();

        if (messageObject == null)
        {
            //create messageobject from the payload dao, if we don't have any.
            messageObject = new BaseMessageDAO();

            //copy the error object
            messageObject.setError(payloadDAO.getError());
        }

        //copy the unique fields from the payload to the message object
        messageObject.setUdid(payloadDAO.getUdid());//copy udid
        if (Integer.parseInt("")==0) messageObject.setLanguage(payloadDAO.getLanguage());//copy language
        messageObject.setTimestamp(payloadDAO.getTimestamp());//copy timestamp
        if (Integer.parseInt("")==0) messageObject.setNonce(payloadDAO.getNonce());//copy nonce

        //copy the auth token into the token
        messageObject.setToken(messageObject.getAuthToken());

        // The caller's output object is changed in place and returned as the response.
        messageDAO.setMessageObject(messageObject);//attach the message object

        return messageDAO;
    }


    /**
     * Check if the object instance has been attached with the message object
     *
     * @return TRUE when the object has been attached with a message object
     */
    private boolean hasMessageObject(Object object){

        // Returns true only for a BaseDAO whose nested message is set.
        if (object!=null && object instanceof BaseDAO){
            BaseDAO baseDAO  = (BaseDAO)object;
            if (baseDAO.getMessageObject()!=null && baseDAO.getMessageObject() instanceof BaseMessageDAO){
                return true;
            }

        }

        return false;
    }
    
	/**
	 * The init, token-encryption and disconnect hooks here either return null or do nothing.
	 */
	@Override
	protected String encryptSecurityToken(String token, String uniqueDeviceId, String uniqueAppName, String apiVersion) throws SSError{
		return null;
	}
	
	@Override
	protected String createServiceInitRequest() {
		return null;
	}

	@Override
	protected void handleInitResponse(String responsePayload) {

		//do nothing...
	}

	@Override
	protected void onDisconnect() {
		//do nothing
	}

	/**
	 * Incoming requests are not served by this handler: both request hooks return null.
	 */
	@Override
	protected Object handleInitRequest(String routingPrefix, Object payloadObjectMessage) {
		return null;
	}

	@Override
	protected Object handleRequest(String routingPrefix, Object payloadObjectMessage, boolean isRetry) {
		return null;
	}

}
