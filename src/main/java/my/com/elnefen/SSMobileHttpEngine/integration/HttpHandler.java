package my.com.elnefen.SSMobileHttpEngine.integration;

import java.net.HttpCookie;
import java.util.HashMap;

import my.com.elnefen.SSMobileHttpEngine.HttpAPI;
import my.com.elnefen.SSMobileHttpEngine.internal.HttpConnectionHandler;
import my.com.elnefen.SSMobileHttpEngine.internal.HttpCookieManager;
import my.com.elnefen.SSMobileHttpEngine.internal.OkHttpHandler;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * Abstract class which defines the functions which must be present to
 * perform HTTP operations with the server.
 */
public abstract class HttpHandler {
	// Cookie manager
	protected HttpCookieManager cookieManager = null;
	
	// Has all HTTP cookies been cleared
	protected static boolean cookiesCleared = false;

	// HTTP status code
	protected int statusCode = 0;

	// HTTP Headers
	protected HashMap<String, String> requestHeaders = null;

	// HTTP response Headers
	protected HashMap<String, String> responseHeaders = null;

	// Variable to store the HttpApi object
	protected HttpAPI httpApi = null;

	// ***********************************************************************************
	// Prepare and execute request
	// ***********************************************************************************
	/**
	 * Generic method to initialise and execute HTTP requests.
	 */
	private String executeRequest(String url, String data, boolean isPost)
			throws SSError {
		String mReturn = null;

		// Reset variables
		this.resetVariables();

		// Do the HTTP request
		mReturn = this.performHttpRequest(url, data, isPost);

		// Post Reset variables
		this.postResetVariables();

		return mReturn;
	}

	// ***********************************************************************************
	// Init functions
	// ***********************************************************************************
	/**
	 * Static method to init this library to start operation, remember to call
	 * this method in order to get an instance of HttpHandler classes.
	 */
	public static final HttpHandler init(HttpAPI httpApi) {
		HttpHandler httpHandler = null;

		switch (httpApi.getHttpType()) {
		case HttpHandlerTypeOKHttp: {
			httpHandler = new OkHttpHandler(httpApi);

			// Create a new cookie manager
			httpHandler.cookieManager = new HttpCookieManager(httpApi);
			/*
			 * IMPORTANT: OK HTTP Cookie handling operation will be executed
			 * manually - no installation required
			 */
			break;
		}

		default: {
			httpHandler = new HttpConnectionHandler();

			// Create a new cookie manager
			httpHandler.cookieManager = new HttpCookieManager(httpApi);

			// Install cookie manager as the default for later use
			httpHandler.cookieManager.installAsDefault();
			break;
		}
		}

		httpHandler.requestHeaders = new HashMap<String, String>();
		httpHandler.responseHeaders = new HashMap<String, String>();
		httpHandler.httpApi = httpApi;

		return httpHandler;
	}

	// ***********************************************************************************
	// Cookie functions
	// ***********************************************************************************
	/**
	 * Retrieve the value of the HTTP Cookie with the given name.
	 */
	public final String getHttpCookieValue(String cookieName) {
		String mReturn = null;

		try {
			// Get the value of the cookie
			mReturn = cookieManager.getCookieValue(cookieName);
		} catch (HttpHandlerException e) {
			// Silently ignore this exception
			mReturn = null;
		}

		return mReturn;
	}

	/**
	 * Retrieve the HTTP Cookie Object with the given name.
	 */
	public final HttpCookie getHttpCookie(String cookieName) {
		HttpCookie mReturn = null;

		try {
			// Get the cookie
			mReturn = cookieManager.findCookie(cookieName);
		} catch (HttpHandlerException e) {
			// Silently ignore this exception
			mReturn = null;
		}

		return mReturn;
	}

	/**
	 * Clear all HTTP Cookies.
	 */
	public final void clearHttpAllCookies() {
		// Clear all cookies
		cookieManager.clearCookies();

		if(httpApi.getHttpType() == HttpHandlerType.HttpHandlerTypeOKHttp) {
			cookiesCleared = true;
		}
	}

	/**
	 * Retrieve all HTTP Cookies as a String.
	 */
	public final String getHttpAllCookies() {
		String mReturn = null;

		try {
			// Get all the cookies
			mReturn = cookieManager.getCookieString();
		} catch (HttpHandlerException e) {
			// Silently ignore this exception
			mReturn = null;
		}

		return mReturn;
	}

	// ***********************************************************************************
	// Set HTTP parameters
	// ***********************************************************************************
	/**
	 * Set an HTTP request Header.
	 */
	public final void setHttpHeader(String headerKey, String headerValue)
			throws SSError {
		/*
		 * START TRY/CATCH BLOCK: Wrap this inside a TRY/CATCH block so that if
		 * any exceptions occur during operations, they are reported as an
		 * SSError
		 */
		try {
			// Add the given header
			if (requestHeaders != null) {
				requestHeaders.put(headerKey, headerValue);
			}
		} catch (Exception ex) {
			throw this.generateHttpRequestError(ex.getClass().getName(),
					ex.getLocalizedMessage(), HttpHandlerStrings.insert("",
							120));
		}
	}

	// ***********************************************************************************
	// Request methods
	// ***********************************************************************************
	/**
	 * Method to execute an HTTP Get Request.
	 */
	public final String doHttpGet(String url) throws SSError {
		String mResult = null;

		/*
		 * START TRY/CATCH BLOCK: Wrap this inside a TRY/CATCH block so that if
		 * any exceptions occur during operations, we guarantee that a return
		 * object will still be given back
		 */
		try {
			// Execute the HTTP Request
			mResult = executeRequest(url, null, false);
		} catch (HttpHandlerException e) {
			// Didn't work out so set result to null
			mResult = null;
		}

		return mResult;
	}

	/**
	 * Method to execute an HTTP Post Request.
	 */
	public final String doHttpPost(String url, String xml) throws SSError {
		String mResult = null;

		/*
		 * START TRY/CATCH BLOCK: Wrap this inside a TRY/CATCH block so that if
		 * any exceptions occur during operations, we guarantee that a return
		 * object will still be given back
		 */
		try {
			// Execute the HTTP Request
			mResult = executeRequest(url, xml, true);
		} catch (HttpHandlerException e) {
			// Didn't work out so set result to null
			mResult = null;
		}

		return mResult;
	}

	// ***********************************************************************************
	// Generate HTTP Request Error
	// ***********************************************************************************
	protected SSError generateHttpRequestError(final String methodName,
			final String errorMessage, final String Type) {
		if (this.httpApi.getLogger().isDebugEnabled()) {
			StringBuilder mO = null;
			Logger logger = null;
			
			logger = this.httpApi.getLogger();
			mO = new StringBuilder();
			
			mO.append(HttpHandlerStrings.insert("", 29));
			mO.append(methodName);
	
			mO.append(HttpHandlerStrings.insert("", 68));
			mO.append(errorMessage);
			
			mO.append(HttpHandlerStrings.insert("", 51));
			mO.append(Type);
	
			// DEBUG LOG
			logger.debug(mO.toString());
		}

		return new SSError(HttpHandlerStrings.insert("", 52),
				SSErrorType.SSErrorTypeApplication, Type, null, errorMessage,
				null, null);
	}

	// ***********************************************************************************
	// Reset/Disconnect variables
	// ***********************************************************************************
	/**
	 * Method to disconnect from HTTP.
	 */
	public final void disconnectHTTP() throws SSError {
		if (this.httpApi.getLogger().isDebugEnabled()) {
			this.httpApi.getLogger()
					.debug(HttpHandlerStrings.insert("", 110));
		}
		
		// Reset variables
		resetVariables();

		// Perform the disconnection
		performDisconnectHTTP();
	}

	/**
	 * Resets the HTTP related variables.
	 */
	protected void resetVariables() {
		// Reset Response code
		statusCode = 0;

		// Clear all headers
		if (responseHeaders != null) {
			responseHeaders.clear();
		}
	}

	/**
	 * Post Resets the HTTP related variables.
	 */
	protected void postResetVariables() {
		try {
			// Clear all header
			requestHeaders.clear();
		} catch (HttpHandlerException ex) {
			// Silently ignore this exception
		}
	}

	// ***********************************************************************************
	// Retrieve HTTP response status code and headers
	// ***********************************************************************************
	/**
	 * Retrieve the HTTP Status code
	 */
	public final int getHttpStatusCode() {
		return statusCode;
	}

	/**
	 * Retrieve an HTTP Header
	 */
	public final String getHttpResponseHeader(String key) {
		String result = null;

		/*
		 * START TRY/CATCH BLOCK: Wrap this inside a TRY/CATCH block so that if
		 * any exceptions occur during operations, we guarantee that a return
		 * object will still be given back
		 */
		try {
			// Get the given header
			if (responseHeaders != null) {
				result = responseHeaders.get(key);
			}
		} catch (Exception e) {
			// Essentially ignore this exception and do nothing
		}

		return result;
	}

	// ********************************************************************************
	// Methods which must be implemented
	// ********************************************************************************
	/**
	 * Specify the actual HTTP operation which will be carried out by inheriting
	 * classes.
	 */
	protected abstract String performHttpRequest(String url, String data,
			boolean isPost) throws SSError;

	/**
	 * Specify the disconnection operation which will be carried out by
	 * inheriting classes.
	 */
	protected abstract void performDisconnectHTTP() throws SSError;
}
