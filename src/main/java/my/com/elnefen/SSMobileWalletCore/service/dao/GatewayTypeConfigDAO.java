/*
 * Mutable configuration record for one gateway type: its id and name, the field definitions for
 * bank accounts and cards, a minimum charging amount, the supported card type, a terms link and
 * four capability flags. Setters store each argument as given and getters return it as stored. The
 * object does no parsing, defaulting or validation beyond Java's own field defaults.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO;

public final class GatewayTypeConfigDAO {

	/**
	 * Both field lists are null until set. Each is kept as the caller's own List, so changes made
	 * through that reference after setBankAccFieldList or setCardFieldList appear here.
	 */
	private List<FieldDAO>	bankAccFieldList;
	private List<FieldDAO>	cardFieldList;
	/**
	 * Primitive int that reads 0 until setGatewayTypeId is called.
	 */
	private int				gatewayTypeId;
	private String			gatewayTypeName;
	/**
	 * Kept as a string; nothing here parses it or compares it with a charge amount.
	 */
	private String			minChargingAmt;
	private String			supportedCardType;
	/**
	 * Stored as a plain string with no URL checking.
	 */
	private String			tncUrl;
	/**
	 * These four flags are primitives that start false. A config whose flag setters were never
	 * called therefore reports no top-up, no withdrawal, no spending passthrough and no subsequent
	 * charge entry requirement.
	 */
	private boolean			isSubsequenceChargeEntryRequired;
	private boolean			isSupportSpendingPassthrough;
	private boolean			isSupportTopUp;
	private boolean			isSupportWithdrawal;

	public final List<FieldDAO> getBankAccFieldList() {
		return bankAccFieldList;
	}

	public final List<FieldDAO> getCardFieldList() {
		return cardFieldList;
	}

	public final int getGatewayTypeId() {
		return gatewayTypeId;
	}

	public final String getGatewayTypeName() {
		return gatewayTypeName;
	}

	public final String getMinChargingAmt() {
		return minChargingAmt;
	}

	public final String getSupportedCardType() {
		return supportedCardType;
	}

	public final String getTncUrl() {
		return tncUrl;
	}

	public final boolean isSubsequenceChargeEntryRequired() {
		return isSubsequenceChargeEntryRequired;
	}

	public final boolean isSupportSpendingPassthrough() {
		return isSupportSpendingPassthrough;
	}

	public final boolean isSupportTopUp() {
		return isSupportTopUp;
	}

	public final boolean isSupportWithdrawal() {
		return isSupportWithdrawal;
	}

	public final void setBankAccFieldList(List<FieldDAO> pBankAccFieldList) {
		try {
			bankAccFieldList = pBankAccFieldList;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setCardFieldList(List<FieldDAO> pCardFieldList) {
		try {
			cardFieldList = pCardFieldList;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setGatewayTypeId(int pGatewayTypeId) {
		try {
			gatewayTypeId = pGatewayTypeId;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setGatewayTypeName(String pGatewayTypeName) {
		try {
			gatewayTypeName = pGatewayTypeName;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setMinChargingAmt(String pMinChargingAmt) {
		try {
			minChargingAmt = pMinChargingAmt;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setSubsequenceChargeEntryRequired(boolean pIsSubsequenceChargeEntryRequired) {
		try {
			isSubsequenceChargeEntryRequired = pIsSubsequenceChargeEntryRequired;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setSupportSpendingPassthrough(boolean pIsSupportSpendingPassthrough) {
		try {
			isSupportSpendingPassthrough = pIsSupportSpendingPassthrough;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setSupportTopUp(boolean pIsSupportTopUp) {
		try {
			isSupportTopUp = pIsSupportTopUp;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setSupportWithdrawal(boolean pIsSupportWithdrawal) {
		try {
			isSupportWithdrawal = pIsSupportWithdrawal;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setSupportedCardType(String pSupportedCardType) {
		try {
			supportedCardType = pSupportedCardType;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}

	public final void setTncUrl(String pTncUrl) {
		try {
			tncUrl = pTncUrl;
		} catch (GatewayTypeConfigDAOException e) {
		}
	}
}
