/*
 * Sends service calls through the HTTP module of the shared service API context and turns each
 * response into a payload object or an SSError. An init call clears cookies and posts a body
 * encrypted with an init key type; later calls either post with wrapped-key encryption or issue a
 * GET. Each POST response goes through status-code checks, optional decryption, Gson parsing into
 * the request's own class and a check of the returned nonce or session key. The fields
 * isInitRequest, nonce and sessionKey carry state from the outgoing request to the checks on its
 * response, so handleInitRequest or handleRequest must set the mode before the shared helpers run.
 * Simulate mode replaces network I/O with a canned response string.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.Map;

import my.com.elnefen.SSMobileServiceEngine.ServiceAPI;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO$1;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandler;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerKeyType;
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerType;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger;
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil;

/**
 * Not thread-safe in use: one instance keeps per-request state in fields, so concurrent requests
 * on the same handler would overwrite each other's nonce, session key, init flag and start time.
 */
public final class ServiceRequestHandler extends ServiceHandler {
  //-Instance Variables-----------------------------------------------------------------------------------------------
  private boolean isInitRequest = false;
  /**
   * Session key copied from the last non-init request payload (non-V2 handlers); validateResponse
   * rejects a response that echoes this same key back.
   */
  private String sessionKey = null;
  /**
   * Holds the key material for both directions: it exports the key for the init request, stores
   * the server key from the init response, encrypts request bodies and unwraps encrypted
   * responses.
   */
  private final SessionCipher encryptor;
  /**
   * Used both to serialize outgoing payloads in toJsonString and to parse responses in
   * parseResponse, so both sides share the same extended type adapters.
   */
  private final Gson gson = GsonExtensionUtil.createExtendedGsonBuilder();
  /**
   * Millisecond timestamp set at the start of a POST only when performance logging is active, and
   * reset to 0 once the duration is logged.
   */
  private long requestStartTime;
  /**
   * Nonce of the last serialized service payload; for V2 handlers validateResponse refuses a
   * response whose nonce equals it.
   */
  private String nonce = null;

  //-Constructors-----------------------------------------------------------------------------------------------------
  public ServiceRequestHandler(ServiceAPI serviceAPI, ServiceHandlerType serviceHandlerType, SecureRandom random) {
    // The same SecureRandom is handed to the base handler and to the cipher below.
    super(serviceAPI, serviceHandlerType, random);
    // Built once per handler, so the server public key set by handleInitResponse stays available
    // to every later request on this instance.
    encryptor = new SessionCipher(serviceAPI, random);
  }

  //-Override Methods----------------------------------------------------------------------------------------------------
  //-ServiceHandler------------------------------------------------------------------------------------------------------
  @Override
  protected void onDisconnect() throws SSError {
    // Any ServiceCipherException raised while disconnecting is swallowed, so only other SSErrors
    // reach the caller.
    try {
      localServiceApiContext.getHttpModule().disconnectHTTP();
    } catch (ServiceCipherException ignored) {

    }
  }

  /**
   * Returns null without reading its arguments; in this handler the request body is built inside
   * doPostRequest through toJsonString and the encryptor.
   */
  @Override
  protected String buildRequestPayload(Object obj, boolean isSTBasedPayload, String securityToken) {
    return null;
  }

  /**
   * Returns null without reading its arguments; responses are parsed in processResponse instead.
   */
  @Override
  protected Object handleResponsePayload(String payload, boolean b, Class<?> target) {
    return null;
  }

  /**
   * Returns null without reading its arguments; encryption is done by the encryptor inside
   * doPostRequest.
   */
  @Override
  protected String encryptSecurityToken(String securityToken, String key, String text, String iv) throws SSError {
    return null;
  }

  /**
   * Provides the body of the service init request as the key exported by the encryptor.
   */
  @Override
  protected String createServiceInitRequest() throws SSError {
    try {
      // A ServiceCipherException here becomes a null return rather than an error, so callers must
      // handle a null init body.
      return encryptor.exportServerPublicKey();
    } catch (ServiceCipherException e) {
      return null;
    }
  }

  /**
   * Must run after the init request so that the non-init encryption in doPostRequest and the
   * unwrapping in processResponse use the server's key.
   */
  @Override
  protected void handleInitResponse(String serverPublicKey) {
    try {
      // A malformed key is ignored silently; the old key, if any, stays in the cipher.
      encryptor.setServerPublicKey(serverPublicKey);
    } catch (ServiceCipherException ignored) {

    }
  }

  @Override
  protected Object handleInitRequest(String serviceEndpointStr, Object target) throws SSError {
    // Set before posting because doPostRequest, processResponse and validateResponse all branch on
    // this flag to pick the init key type, skip session checks and turn on GZIP.
    isInitRequest = true;
    // Clearing every cookie first makes the init call start a fresh HTTP session.
    localServiceApiContext.getHttpModule().clearHttpAllCookies();
    // Always a POST; handleRequest is the only path that can issue a GET.
    return doPostRequest(serviceEndpointStr, target);
  }

  @Override
  protected Object handleRequest(String serviceEndpointStr, Object target, boolean isShowLoading) throws SSError {
    // Reset so that a call after an init uses the wrapped-key encryption and the session or nonce
    // checks.
    isInitRequest = false;
    // A true isShowLoading selects a POST with the payload; false selects a GET that ignores
    // target and returns the response string rather than a parsed object.
    return isShowLoading ? doPostRequest(serviceEndpointStr, target) : doGetRequest(serviceEndpointStr);
  }

  //-Instance Methods-------------------------------------------------------------------------------------------------
  private Object doPostRequest(String serviceEndpointStr, Object payloadObj) throws SSError {
    // A null payload is rejected before any network work, because its class is needed later to
    // create the response object.
    if (payloadObj == null) {
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 21));
      }
      SSError error = new SSError(PayloadDAO$1.indexOf("", 56),
        SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 118), null, null,
        null, null);
      throw error;
    }

    //RETRIEVE START TIME TO EXECUTE THE REQUEST IF PERFORMANCE LOGGING IS ENABLED
    //-------------------------------------------------------------------------------------------------------------
    if (!(localServiceApiContext.getPerformanceLogger() instanceof DiscardLogger)) {
      // The timestamp is taken only for a real performance logger, so DiscardLogger setups skip
      // the clock read and the later timing block.
      requestStartTime = System.currentTimeMillis();
    }

    //VALIDATE CONNECTIVITY
    //-------------------------------------------------------------------------------------------------------------
    SSError networkReachabilityError = localServiceApiContext.getDevice().checkDeviceNetworkReachability();
    // In simulate mode an unreachable network is ignored, since no real request is sent.
    if (!isSimulateMode && (networkReachabilityError != null)) {
      throw networkReachabilityError;
    }

    //ASSIGN NONCE OR SESSION KEY IF NOT INIT REQUEST
    //-------------------------------------------------------------------------------------------------------------
    if (!isInitRequest && (payloadObj instanceof BaseServiceDAO)) {
      // V2 handlers track a nonce and other handlers track a session key; these remembered values
      // are what validateResponse compares the response against.
      if (serviceHandlerType == ServiceHandlerType.ServiceHandlerTypeOnlineSessionBasedV2) {
        nonce = ((BaseServiceDAO) payloadObj).getNonce();
      } else {
        sessionKey = ((BaseServiceDAO) payloadObj).getSessionKey();
      }
    }

    //CONVERT THE TARGET OBJ TO JSON STRING
    //-------------------------------------------------------------------------------------------------------------
    String payloadStr = toJsonString(payloadObj);

    //ON DEBUG MODE - DUMP RAW REQUEST BODY
    //-------------------------------------------------------------------------------------------------------------
    if (localServiceApiContext.getLogger().isDebugEnabled()) {
      localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 42) + payloadStr);
    }

    String rspPayloadStr = null;

    //ENABLE GZIP FOR INIT REQUEST
    //-------------------------------------------------------------------------------------------------------------
    if (localServiceApiContext.isEnableGZIP() && isInitRequest) {
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 48));
      }
      localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 3), PayloadDAO$1.indexOf("", 74));
    }

    //SET CUSTOM HTTP HEADER
    //-------------------------------------------------------------------------------------------------------------
    if (localServiceApiContext.getCustomHttpHeaderMap() != null) {
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 54));
      }
      // Custom headers are applied after the GZIP header, so a custom entry with the same name can
      // replace it, depending on how setHttpHeader handles repeats.
      for (Map.Entry<String, String> customHeader : localServiceApiContext.getCustomHttpHeaderMap().entrySet()) {
        if (localServiceApiContext.getLogger().isDebugEnabled()) {
          localServiceApiContext.getLogger().debug(customHeader.getKey() + PayloadDAO$1.indexOf("", 104) + customHeader.getValue());
        }
        localServiceApiContext.getHttpModule().setHttpHeader(customHeader.getKey(), customHeader.getValue());
      }
    }

    //PROCEED WITH REQUEST ENCRYPTION IF ENABLED
    //-------------------------------------------------------------------------------------------------------------
    if (localServiceApiContext.isEnableServiceEncryption()) {
      localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 114), PayloadDAO$1.indexOf("", 68));

      String encryptedPayloadStr;

      // Init requests use a key-type based encryption, since no wrapped session key is in place
      // yet; later requests use the wrapped key set up through the init exchange.
      if (isInitRequest) {
        if (serviceHandlerType == ServiceHandlerType.ServiceHandlerTypeOnlineSessionBasedV2) {
          encryptedPayloadStr = encryptor.encryptForKeyType(ServiceHandlerKeyType.ServiceHandlerKeyTypeTokenBasedInit,
            payloadStr);
        } else {
          encryptedPayloadStr = encryptor.encryptForKeyType(ServiceHandlerKeyType.ServiceHandlerKeyTypeDefault,
            payloadStr);
        }
      } else {
        encryptedPayloadStr = encryptor.encryptWithWrappedKey(payloadStr);
      }

      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 69) + encryptedPayloadStr);
      }

      //Simulating
      if (isSimulateMode) {
        // Simulated responses skip the HTTP call but still pass through processResponse, which
        // treats them as status OK.
        rspPayloadStr = simulateRspString;
        if (localServiceApiContext.getLogger().isDebugEnabled()) {
          localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 45));
          logLongString(rspPayloadStr);
        }
      } else {
        rspPayloadStr = localServiceApiContext.getHttpModule().doHttpPost(serviceEndpointStr, encryptedPayloadStr);
        if (localServiceApiContext.getLogger().isDebugEnabled()) {
          localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 7) + rspPayloadStr);
        }
      }
    } else {
      localServiceApiContext.getHttpModule().setHttpHeader(PayloadDAO$1.indexOf("", 40), PayloadDAO$1.indexOf("", 80));
      if (isSimulateMode) {
        rspPayloadStr = simulateRspString;
      } else {
        rspPayloadStr = localServiceApiContext.getHttpModule().doHttpPost(serviceEndpointStr, payloadStr);
      }
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 80));
        logLongString(rspPayloadStr);
      }
    }

    //LOG THE REQUEST EXECUTION TIME
    //-------------------------------------------------------------------------------------------------------------
    if (!(localServiceApiContext.getPerformanceLogger() instanceof DiscardLogger) && requestStartTime > 0) {
      long responseEndTime = System.currentTimeMillis();
      // For example, a start at 1000 ms and an end at 1450 ms logs an execution time of 450.
      long executionTime = (responseEndTime - requestStartTime);
      if (localServiceApiContext.getPerformanceLogger().isInfoEnabled())
        localServiceApiContext.getPerformanceLogger().info(PayloadDAO$1.indexOf("", 39),
          new Object[]{String.valueOf(executionTime)});
      requestStartTime = 0;
    }

    //CREATE A NEW INSTANCE OF THE PAYLOAD CLASS FOR THE RESPONSE
    //-------------------------------------------------------------------------------------------------------------
    Object targetClass = null;
    try {
      // Needs the payload's class to have an accessible no-argument constructor; the new instance
      // serves only to give parseResponse the class to parse into.
      targetClass = Class.forName(payloadObj.getClass().getName()).newInstance();
    } catch (Exception e) {
      throw new SSError(PayloadDAO$1.indexOf("", 2), SSErrorType.SSErrorTypeApplication,
        String.valueOf(PayloadDAO$1.indexOf("", 100)), null, null, null, null);
    }
    return processResponse(rspPayloadStr, targetClass);
  }

  private Object doGetRequest(String serviceEndpointStr) throws SSError {
    //VALIDATE CONNECTIVITY
    //-------------------------------------------------------------------------------------------------------------
    SSError networkReachabilityError = localServiceApiContext.getDevice().checkDeviceNetworkReachability();
    // Same reachability rule as the POST path: ignored only in simulate mode.
    if (!isSimulateMode && (networkReachabilityError != null)) {
      throw networkReachabilityError;
    }

    String rspPayloadStr;
    if (isSimulateMode) {
      rspPayloadStr = simulateRspString;
    } else {
      rspPayloadStr = localServiceApiContext.getHttpModule().doHttpGet(serviceEndpointStr);
    }

    //PROCEED WITH RESPONSE DECRYPTION IF ENABLED, KEEP THE RAW RESPONSE ONLY FOR SIMULATE CALL IF DECRYPTION GIVES NULL
    //-------------------------------------------------------------------------------------------------------------
    if (!StringFormatUtil.isEmptyString(rspPayloadStr) && localServiceApiContext.isEnableServiceEncryption()) {
      String decryptedPayloadStr = encryptor.decryptWrappedPayload(rspPayloadStr);
      // Outside simulate mode the decrypted value replaces the raw one even when it is null, which
      // then leads to the empty-response error; in simulate mode a null result keeps the raw
      // response.
      if ((decryptedPayloadStr != null) || !isSimulateMode) rspPayloadStr = decryptedPayloadStr;
    }

    // The string itself is returned without parsing or status-code checks, unlike the POST path.
    if (!StringFormatUtil.isEmptyString(rspPayloadStr)) {
      return rspPayloadStr;
    } else {
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 112));
      }
      SSError error = new SSError(PayloadDAO$1.indexOf("", 80),
        SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 46)), null, null,
        null, null);
      throw error;
    }
  }

  /**
   * Checks the status code, then decrypts, parses and validates the body. A timeout status (408)
   * is treated as a failure that still carries server error details, and some validation errors
   * are deferred so the parsed object can be inspected first.
   */
  private Object processResponse(String rspPayloadStr, Object target) throws SSError {
    //INIT STATUS CODE.
    //-------------------------------------------------------------------------------------------------------------
    Integer statusCode = localServiceApiContext.getHttpModule().getHttpStatusCode();

    //FOR SIMULATE CALL TREAT AS STATUS OK
    //-------------------------------------------------------------------------------------------------------------
    if (isSimulateMode) statusCode = HttpURLConnection.HTTP_OK;

    //ON DEBUG MODE - DUMP HTTP STATUS CODE
    //-------------------------------------------------------------------------------------------------------------
    if (localServiceApiContext.getLogger().isDebugEnabled())
      localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 58) + statusCode);

    //VALIDATE STATUS CODE
    //-------------------------------------------------------------------------------------------------------------
    if ((statusCode != HttpURLConnection.HTTP_OK) && (statusCode != HttpURLConnection.HTTP_CLIENT_TIMEOUT)) {
      if (localServiceApiContext.getLogger().isDebugEnabled())
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 69) + statusCode);
      if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
        SSError error = new SSError(PayloadDAO$1.indexOf("", 80),
          SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 47)), null, null,
          String.valueOf(PayloadDAO$1.indexOf("", 4)), null);
        throw error;
      } else if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
        SSError error = new SSError(PayloadDAO$1.indexOf("", 13),
          SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 6)), null, null,
          null, null);
        throw error;
      } else {
        SSError error = new SSError(PayloadDAO$1.indexOf("", 81),
          SSErrorType.SSErrorTypeApplication, String.valueOf(PayloadDAO$1.indexOf("", 116)), null, null,
          null, null);
        throw error;
      }
    }

    Object rspObj;
    SSError serviceOtherError = null;

    try {
      //TRY TO PROCEED WITH CONVER TARGET TO ACTUAL DATA OBJECT
      //-------------------------------------------------------------------------------------------------------------
      if ((statusCode == HttpURLConnection.HTTP_OK) ||
        (!isInitRequest && (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT))) {
        //Process Response String
        if (localServiceApiContext.isEnableServiceEncryption() && !isSimulateMode &&
          !StringFormatUtil.isEmptyString(rspPayloadStr)) {
          // Decryption happens only for real encrypted responses; simulated strings are expected
          // to be plain JSON already.
          rspPayloadStr = encryptor.decryptWrappedPayload(rspPayloadStr);
        }

        if (localServiceApiContext.getLogger().isDebugEnabled()) {
          localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 123));
          logLongString(GsonExtensionUtil.toPrettyFormat(rspPayloadStr));
        }

        if (!StringFormatUtil.isEmptyString(rspPayloadStr)) {
          Object parsedObj = null;
          try {
            parsedObj = parseResponse(rspPayloadStr, target);
            // The nonce-equality part of the check applies only to V2 non-init responses; init
            // responses still must carry a non-empty nonce on V2.
            boolean validateLogin = (serviceHandlerType == ServiceHandlerType.ServiceHandlerTypeOnlineSessionBasedV2) && !isInitRequest;
            rspObj = validateResponse(parsedObj, validateLogin);
          } catch (SSError ex) {
            // One specific error code is deferred: the parsed object is kept and the error is
            // rethrown later only if that object is a BaseServiceDAO. Any other code propagates at
            // once.
            if (ex.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 117))) {
              serviceOtherError = ex;
              rspObj = parsedObj;
            } else {
              throw ex;
            }
          }
        } else {
          if (localServiceApiContext.getLogger().isDebugEnabled())
            localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 11));
          throw new SSError(PayloadDAO$1.indexOf("", 42),
            SSErrorType.SSErrorTypeApplication, PayloadDAO$1.indexOf("", 104), null, null, null, null);
        }
      } else {
        //Process Response String
        if (localServiceApiContext.getLogger().isDebugEnabled()) {
          localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 124));
          logLongString(GsonExtensionUtil.toPrettyFormat(rspPayloadStr));
        }

        if (!StringFormatUtil.isEmptyString(rspPayloadStr)) {
          try {
            // On this path a parse failure is not an error; rspObj becomes null and the 408
            // handling below raises the timeout error.
            rspObj = parseResponse(rspPayloadStr, target);
          } catch (SSError ignored) {
            rspObj = null;
          }
        } else {
          rspObj = null;
        }
      }

      // Every 408 ends in an error: the server's own error code and message are attached when the
      // parsed object carries one, otherwise a generic timeout error is thrown.
      if (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
        if (isServiceDAO(rspObj)) {
          BaseServiceErrorDAO errorDAO = ((BaseServiceDAO) rspObj).getError();
          if (errorDAO != null) {
            throw new SSError(PayloadDAO$1.indexOf("", 10), SSErrorType.SSErrorTypeApplication,
              PayloadDAO$1.indexOf("", 40), null, null, errorDAO.getCode(), errorDAO.getMessage());
          }
        }
        throw new SSError(PayloadDAO$1.indexOf("", 116), SSErrorType.SSErrorTypeApplication,
          PayloadDAO$1.indexOf("", 94), null, null, null, null);
      } else {
        if (isServiceDAO(rspObj) && (serviceOtherError != null)) {
          throw serviceOtherError;
        }
      }

      return rspObj;
    } catch (SSError error) {
      // For 408 errors the original code moves into the inner code and a shared code replaces it,
      // unless it already has the excluded code or already has an inner code; this keeps an
      // existing inner code from being overwritten.
      if (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
        if (!error.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 26)) &&
          StringFormatUtil.isEmptyString(error.getInnerCode())) {
          error.setInnerCode(error.getCode());
          error.setCode(PayloadDAO$1.indexOf("", 106));
        }
      }
      throw error;
    } catch (Exception ex) {
      // Any other exception, for example from decryption or pretty-printing, is logged only when
      // debug is on and replaced with a generic SSError, dropping the original exception.
      if (localServiceApiContext.getLogger().isDebugEnabled())
        localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 93));
      throw new SSError(PayloadDAO$1.indexOf("", 91), SSErrorType.SSErrorTypeApplication,
        String.valueOf(PayloadDAO$1.indexOf("", 36)), null, null, null, null);
    }
  }

  /**
   * Returns null for anything that is not a BaseServiceDAO, so callers get null instead of a
   * non-service object.
   */
  private Object validateResponse(Object rspObj, boolean isNonceMatched) throws SSError {
    if (isServiceDAO(rspObj)) {
      BaseServiceDAO serviceDAO = (BaseServiceDAO) rspObj;
      BaseServiceErrorDAO errorDAO = serviceDAO.getError();

      // A server error with one specific code is raised as an SSError carrying the server's code
      // and message; other server error codes pass through here.
      if ((errorDAO != null) && (errorDAO.getCode() != null) &&
        (errorDAO.getCode().equalsIgnoreCase(PayloadDAO$1.indexOf("", 101)))) {
        throw new SSError(PayloadDAO$1.indexOf("", 96), SSErrorType.SSErrorTypeApplication,
          errorDAO.getCode(), null, errorDAO.getMessage(), null, null);
      }

      // V2 handlers check the nonce on every response, while other handlers check the session key
      // on non-init responses only.
      if (serviceHandlerType == ServiceHandlerType.ServiceHandlerTypeOnlineSessionBasedV2) {
        String nonce = serviceDAO.getNonce();

        // Fails on a missing nonce, or when the check is enabled and the response returns the same
        // nonce (case-insensitive) as the last request.
        if (StringFormatUtil.isEmptyString(nonce) || (isNonceMatched && nonce.equalsIgnoreCase(this.nonce))) {
          if (localServiceApiContext.getLogger().isErrorEnabled())
            localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 113));

          // The nonce is cleared on the response object before throwing, so a caller holding that
          // object cannot reuse it.
          serviceDAO.setNonce(null);

          throw new SSError(PayloadDAO$1.indexOf("", 63), SSErrorType.SSErrorTypeApplication,
            PayloadDAO$1.indexOf("", 126), null, null, null, null);
        }
      } else {
        //Check for valid session
        if (!isInitRequest) {
          String sessionKey = serviceDAO.getSessionKey();
          // Fails on a missing session key, or on one equal (case-insensitive) to the request's
          // key outside simulate mode; in simulate mode an echoed key is accepted.
          if (StringFormatUtil.isEmptyString(sessionKey) ||
            (sessionKey.equalsIgnoreCase(this.sessionKey) && !isSimulateMode)) {
            if (localServiceApiContext.getLogger().isDebugEnabled())
              localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 17));

            // Clears the rejected key on the response object before the error is raised.
            serviceDAO.setSessionKey(null);

            throw new SSError(PayloadDAO$1.indexOf("", 52), SSErrorType.SSErrorTypeApplication,
              PayloadDAO$1.indexOf("", 115), null, null, null, null);
          }
        }
      }
      return rspObj;
    } else {
      return null;
    }
  }

  //-Helpers---------------------------------------------------------------------------------------------------------
  private Object parseResponse(String rspPayloadStr, Object target) throws SSError {
    // A null target throws inside the try, so it ends up as the same SSError as a JSON syntax or
    // mapping failure.
    try {
      if (target == null) {
        throw new RuntimeException(PayloadDAO$1.indexOf("", 80));
      }
      // Parses into the runtime class of target, so the result has the request payload's own type.
      return gson.fromJson(rspPayloadStr, target.getClass());
    } catch (Exception e) {
      if (localServiceApiContext.getLogger().isErrorEnabled()) {
        localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 19));
      }
      throw new SSError(PayloadDAO$1.indexOf("", 5), SSErrorType.SSErrorTypeApplication,
        PayloadDAO$1.indexOf("", 19), null, null, null, null);
    }
  }

  private boolean isServiceDAO(Object json) {
    try {
      // The instanceof test is already false for null; the null check only makes that explicit.
      return (json != null) && (json instanceof BaseServiceDAO);
    } catch (ServiceCipherException e) {
      return false;
    }
  }

  /**
   * Splits text into 3000-character debug lines. For example, a 7000-character string logs
   * [0,3000), [3000,6000) and [6000,7000); a string of exactly 6000 characters stops at the
   * start-index check after two chunks.
   */
  private void logLongString(String longString) {
    int i = 0;
    // A null or empty string logs a single placeholder line instead.
    if ((longString == null) || (longString.isEmpty())) {
      localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 30));
    } else {
      int max_log_length = 3000;
      boolean isLastPage = true;
      while (isLastPage) {
        int diff = i + max_log_length;
        // Ends the loop when the string length is an exact multiple of the chunk size, where the
        // last-chunk flag never clears.
        if (i >= longString.length()) break;
        if (diff > longString.length()) {
          diff = longString.length();
          isLastPage = false;
        }
        localServiceApiContext.getLogger().debug(longString.substring(i, diff));
        i = diff;
      }
    }
  }

  /**
   * Serializes a payload to JSON and records its nonce; any failure during serialization or
   * logging becomes an SSError.
   */
  private String toJsonString(Object obj) throws SSError {
    try {
      if (isServiceDAO(obj)) {
        // Takes the nonce before serializing, so it is recorded even for init requests, which
        // doPostRequest does not otherwise track.
        this.nonce = ((BaseServiceDAO) obj).getNonce();
      }
      String asStr = gson.toJson(obj);
      if (localServiceApiContext.getLogger().isDebugEnabled()) {
        localServiceApiContext.getLogger().debug(PayloadDAO$1.indexOf("", 121) + GsonExtensionUtil.toPrettyFormat(asStr));
      }
      return asStr;
    } catch (Exception e) {
      if (localServiceApiContext.getLogger().isErrorEnabled()) {
        localServiceApiContext.getLogger().error(PayloadDAO$1.indexOf("", 113));
      }
    }
    // Reached only when the try block threw, since a successful path returns inside it.
    throw new SSError(PayloadDAO$1.indexOf("", 51), SSErrorType.SSErrorTypeApplication,
      PayloadDAO$1.indexOf("", 102), null, null, null, null);
  }
}
