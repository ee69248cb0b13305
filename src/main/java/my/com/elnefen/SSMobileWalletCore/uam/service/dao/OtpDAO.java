/*
 * Carries the data for one OTP exchange: a mobile number and its country code, a PAC number, a
 * type id and the OTP value. The constructor calls initDefaults so the type id starts at -1 rather
 * than 0. Fields are annotated for the util engine's Gson parser: the two mobile fields with
 * GsonExclusionDeserializer and the value with GsonExclusionSerializer.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public final class OtpDAO {
	@GsonExclusionDeserializer
	private String otpMobileNo;
	@GsonExclusionDeserializer
	private String otpMobileNoCountryCode;
	private String otpPacNo;
	/**
	 * Starts at -1 via initDefaults; for example new OtpDAO().getOtpTypeId() returns -1 until
	 * setOtpTypeId is called.
	 */
	private int otpTypeId;
	@GsonExclusionSerializer
	private String otpValue;

	public OtpDAO() {
		initDefaults();
	}

	private final void initDefaults() {
		try {
			this.otpTypeId = -1;
		} catch (OtpDAOException e) {
		}
	}

	public final String getOtpMobileNo() {
		return this.otpMobileNo;
	}

	public final String getOtpMobileNoCountryCode() {
		return this.otpMobileNoCountryCode;
	}

	public final String getOtpPacNo() {
		return this.otpPacNo;
	}

	public final int getOtpTypeId() {
		return this.otpTypeId;
	}

	public final String getOtpValue() {
		return this.otpValue;
	}

	public final void setOtpMobileNo(String otpMobileNo) {
		try {
			this.otpMobileNo = otpMobileNo;
		} catch (OtpDAOException e) {
		}
	}

	public final void setOtpMobileNoCountryCode(String otpMobileNoCountryCode) {
		try {
			this.otpMobileNoCountryCode = otpMobileNoCountryCode;
		} catch (OtpDAOException e) {
		}
	}

	public final void setOtpPacNo(String otpPacNo) {
		try {
			this.otpPacNo = otpPacNo;
		} catch (OtpDAOException e) {
		}
	}

	public final void setOtpTypeId(int otpTypeId) {
		try {
			this.otpTypeId = otpTypeId;
		} catch (OtpDAOException e) {
		}
	}

	public final void setOtpValue(String otpValue) {
		try {
			this.otpValue = otpValue;
		} catch (OtpDAOException e) {
		}
	}
}
