/*
 * Mutable description of one e-commerce payment method: its id and name, denomination and
 * processing fee amounts as strings, whether bank selection and card binding are supported, and
 * the gateway type ids it works with. Values pass through the setters unchanged and come back from
 * the getters as the same objects.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.ArrayList;

public final class EcomMethodDAO {

	private String				denominationAmt;
	/**
	 * Starts at -1 rather than 0 because of the initializer block below. An object whose fee
	 * retrieval method was never set therefore reports a value distinct from an explicit 0: new
	 * EcomMethodDAO().getFeeRetrievalMethodId() returns -1.
	 */
	private int					feeRetrievalMethodId;
	private boolean				isSupportBankSelection;
	private boolean				isSupportBindCard;
	private int					methodId;
	private String				methodName;
	private String				processingFeeAmt;
	/**
	 * Null until set. The getter hands back the same list that was passed to the setter, so adding
	 * or removing ids through either reference changes what this object reports.
	 */
	private ArrayList<Integer>	supportedGatewayTypeList;

	{
		feeRetrievalMethodId = -1;
	}

	public final String getDenominationAmt() {
		return denominationAmt;
	}

	public final int getFeeRetrievalMethodId() {
		return feeRetrievalMethodId;
	}

	public final int getMethodId() {
		return methodId;
	}

	public final String getMethodName() {
		return methodName;
	}

	public final String getProcessingFeeAmt() {
		return processingFeeAmt;
	}

	public final ArrayList<Integer> getSupportedGatewayTypeList() {
		return supportedGatewayTypeList;
	}

	public final boolean isSupportBankSelection() {
		return isSupportBankSelection;
	}

	public final boolean isSupportBindCard() {
		return isSupportBindCard;
	}

	public final void setDenominationAmt(String pDenominationAmt) {
		try {
			denominationAmt = pDenominationAmt;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setFeeRetrievalMethodId(int pFeeRetrievalMethodId) {
		try {
			feeRetrievalMethodId = pFeeRetrievalMethodId;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setMethodId(int pMethodId) {
		try {
			methodId = pMethodId;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setMethodName(String pMethodName) {
		try {
			methodName = pMethodName;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setProcessingFeeAmt(String pProcessingFeeAmt) {
		try {
			processingFeeAmt = pProcessingFeeAmt;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setSupportBankSelection(boolean pIsSupportBankSelection) {
		try {
			isSupportBankSelection = pIsSupportBankSelection;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setSupportBindCard(boolean pIsSupportBindCard) {
		try {
			isSupportBindCard = pIsSupportBindCard;
		} catch (EcomMethodDAOException e) {
		}
	}

	public final void setSupportedGatewayTypeList(ArrayList<Integer> pSupportedGatewayTypeList) {
		try {
			supportedGatewayTypeList = pSupportedGatewayTypeList;
		} catch (EcomMethodDAOException e) {
		}
	}
}
