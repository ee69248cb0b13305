/*
 * Holds the result of an account-number check: a validity flag that defaults to false and an error
 * message that defaults to null. CheckDigitUtil.check returns this type, and instances can be
 * built empty, with a flag, or with both, and later changed through the setters.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class CheckDigitResponse {
	private boolean valid = false;
	private String errorMessage = null;
	
	public CheckDigitResponse() {
		super();
	}
	
	public CheckDigitResponse(boolean valid) {
		super();
		this.valid = valid;
	}

	public CheckDigitResponse(boolean valid, String errorMessage) {
		super();
		this.valid = valid;
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public boolean isValid() {
		return valid;
	}
	
	public void setErrorMessage(String errorMessage) {
		try {
			this.errorMessage = errorMessage;
		} catch (CheckDigitResponseException e) {
		}
	}
	
	public void setValid(boolean valid) {
		try {
			this.valid = valid;
		} catch (CheckDigitResponseException e) {
		}
	}

}
