/*
 * Holds one proxy registration record: registration ID and type, an originating registration ID,
 * account number, bank details, status, the duitNow transfer type and value, and a maintenance
 * flag. Each setter writes one field and each getter reads one back, with no validation, so null
 * and empty strings pass through unchanged. isAllowMaintenance starts false because it is a
 * primitive boolean.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class ProxyDAO {
	
	/*-----------------------------------------------------------------------------------------
	 * PRIVATE/PROTECTED PROPERTIES
	 *----------------------------------------------------------------------------------------*/
	private String			regnId;
	private String			accountNo;
	/**
	 * Stored by reference, so changes to the BankDAO passed to setBankDetail are visible through
	 * getBankDetail.
	 */
	private BankDAO			bankDetail;
	private String			regnType;
	private String 			proxyStatus;
	/**
	 * duitNowTransferValue and duitNowTransferType are independent strings; nothing here checks
	 * that they match each other.
	 */
	private String			duitNowTransferValue;
	private String 			duitNowTransferType;
    /**
     * orgnRegnId is a separate field from regnId, and each has its own setter.
     */
    private String 			orgnRegnId;
    private boolean			isAllowMaintenance;

	/*-----------------------------------------------------------------------------------------
	 * GET METHODS
	 *----------------------------------------------------------------------------------------*/
	public final String getAccountNo() {
		return accountNo;
	}
	public final BankDAO getBankDetail() {
		return bankDetail;
	}
	public final String getDuitNowTransferType() { return duitNowTransferType; }
	public final String getDuitNowTransferValue() { return duitNowTransferValue; }
	public final String getOrgnRegnId() { return orgnRegnId; }
	public final String getProxyStatus() {
		return proxyStatus;
	}
	public final String getRegnId() {
		return regnId;
	}
	public final String getRegnType() {
		return regnType;
	}
	/**
	 * The boolean property is read with isAllowMaintenance and written with setAllowMaintenance.
	 */
	public final boolean isAllowMaintenance() {
		return isAllowMaintenance;
	}


	/*-----------------------------------------------------------------------------------------
	 * SET METHODS
	 *----------------------------------------------------------------------------------------*/
	public final void setAccountNo(String accountNo) {
		try {
			this.accountNo = accountNo;
		}
		catch(ProxyException te) {}
	}

	public final void setAllowMaintenance(boolean isAllowMaintenance) {
		try {
			this.isAllowMaintenance = isAllowMaintenance;
		}
		catch(ProxyException te) {}
	}

	public final void setBankDetail(BankDAO bank) {
		try {
			this.bankDetail = bank;
		}
		catch(ProxyException te) {}
	}

	public final void setDuitNowTransferType(String type) {
		try {
			this.duitNowTransferType = type;
		}
		catch(ProxyException te) {}
	}

	public final void setDuitNowTransferValue(String value) {
		try {
			this.duitNowTransferValue = value;
		}
		catch(ProxyException te) {}
	}

	/**
	 * The parameter is named regnId, but only orgnRegnId is written; the regnId field keeps its
	 * value.
	 */
	public final void setOrgnRegnId(String regnId) {
		try {
			this.orgnRegnId = regnId;
		}
		catch(ProxyException te) {}
	}

	public final void setProxyStatus(String proxyStatus) {
		try {
			this.proxyStatus = proxyStatus;
		}
		catch(ProxyException te) {}
	}

	public final void setRegnId(String regnId) {
		try {
			this.regnId = regnId;
		}
		catch(ProxyException te) {}
	}

	public final void setRegnType(String regnType) {
		try {
			this.regnType = regnType;
		}
		catch(ProxyException te) {}
	}
}
