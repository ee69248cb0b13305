/*
 * Generic record of an id, a name and up to five string value slots, used in MerchantDetailDAO's
 * link and service lists. Five constructors each fill a longer prefix of the fields: none, id and
 * name, plus the first value, plus values two and three, or all seven. Slots a constructor does
 * not take stay null (0 for the id) and can be filled later through setters, which store values
 * unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class ParameterDAO {
	private int paramId;
	private String paramName;
	private String paramValue;
	private String paramValue2;
	private String paramValue3;
	private String paramValue4;
	private String paramValue5;

	public ParameterDAO() {
	}

	public ParameterDAO(int paramId, String paramName) {
		this.paramId = paramId;
		this.paramName = paramName;
	}

	/**
	 * Example: new ParameterDAO(3, "x", "y") gives paramValue "y" and leaves paramValue2 through
	 * paramValue5 null.
	 */
	public ParameterDAO(int paramId, String paramName, String paramValue) {
		this.paramId = paramId;
		this.paramName = paramName;
		this.paramValue = paramValue;
	}

	/**
	 * There is no four-value form; to set paramValue4 without paramValue5, use this constructor
	 * and then setParamValue4, or pass null for the fifth slot in the seven-argument one.
	 */
	public ParameterDAO(int paramId, String paramName, String paramValue, String paramValue2, String paramValue3) {
		this.paramId = paramId;
		this.paramName = paramName;
		this.paramValue = paramValue;
		this.paramValue2 = paramValue2;
		this.paramValue3 = paramValue3;
	}

	public ParameterDAO(int paramId, String paramName, String paramValue, String paramValue2, String paramValue3, String paramValue4, String paramValue5) {
		this.paramId = paramId;
		this.paramName = paramName;
		this.paramValue = paramValue;
		this.paramValue2 = paramValue2;
		this.paramValue3 = paramValue3;
		this.paramValue4 = paramValue4;
		this.paramValue5 = paramValue5;
	}

	public final int getParamId() {
		return this.paramId;
	}

	public final String getParamName() {
		return this.paramName;
	}

	public final String getParamValue() {
		return this.paramValue;
	}

	public final String getParamValue2() {
		return this.paramValue2;
	}

	public final String getParamValue3() {
		return this.paramValue3;
	}

	public final String getParamValue4() {
		return this.paramValue4;
	}

	public final String getParamValue5() {
		return this.paramValue5;
	}

	public final void setParamId(int paramId) {
		try {
			this.paramId = paramId;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamName(String paramName) {
		try {
			this.paramName = paramName;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamValue(String paramValue) {
		try {
			this.paramValue = paramValue;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamValue2(String paramValue2) {
		try {
			this.paramValue2 = paramValue2;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamValue3(String paramValue3) {
		try {
			this.paramValue3 = paramValue3;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamValue4(String paramValue4) {
		try {
			this.paramValue4 = paramValue4;
		} catch (ParameterDAOException e) {
		}
	}

	public final void setParamValue5(String paramValue5) {
		try {
			this.paramValue5 = paramValue5;
		} catch (ParameterDAOException e) {
		}
	}
}
