package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class ErrorDAO {

	@GsonExclusionDeserializer
	private String	code;
	@GsonExclusionDeserializer
	private int		httpStatusCode;
	@GsonExclusionDeserializer
	private String	message;

	{
		// Runs before the constructor body, so every new instance reports -1 until
		// setHttpStatusCode is called. That keeps "no status" apart from any real HTTP code.
		this.resetHttpStatusCode();
	}

	/**
	 * Private, and called here only from the instance initializer.
	 */
	private final void resetHttpStatusCode() {
		try {
			this.httpStatusCode = -1;
		} catch (ErrorDAOException e) {
		}
	}

	/**
	 * no-args constructor
	 */
	public ErrorDAO() {
	}

	/**
	 * @return the code
	 */
	public final String getCode() {
		return code;
	}

	/**
	 * @return the httpStatusCode
	 */
	public final int getHttpStatusCode() {
		return httpStatusCode;
	}

	/**
	 * @return the message
	 */
	public final String getMessage() {
		return message;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public final void setCode(String code) {
		try {
			this.code = code;
		} catch (ErrorDAOException e) {
		}
	}

	/**
	 * @param httpStatusCode
	 *            the httpStatusCode to set
	 */
	public final void setHttpStatusCode(int httpStatusCode) {
		try {
			this.httpStatusCode = httpStatusCode;
		} catch (ErrorDAOException e) {
		}
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public final void setMessage(String message) {
		try {
			this.message = message;
		} catch (ErrorDAOException e) {
		}
	}
}
