/*
 * Extends TransactionDetailDAO with four refund strings: the original transaction ID and amount,
 * an approval code and a merchant name. Each accessor reads or writes one field with no
 * validation, and all four fields are marked with GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class RefundDetailDAO extends TransactionDetailDAO {

	@GsonExclusionDeserializer
	private String					originalTransactionId;
	@GsonExclusionDeserializer
	private String					approvalCode;
	@GsonExclusionDeserializer
	private String					merchantName;
	@GsonExclusionDeserializer
	private String					originalTransactionAmount;

	
	public final String getApprovalCode() {
		return approvalCode;
	}
	public final String getMerchantName() {
		return merchantName;
	}
	public final String getOriginalTransactionAmount() {
		return originalTransactionAmount;
	}
	/**
	 * Returns the stored original transaction ID, or null if the setter was never called.
	 */
	public final String getOriginalTransactionId() {
		return originalTransactionId;
	}
	public final void setApprovalCode(String approvalCode) {
		try {
			this.approvalCode = approvalCode;
		}
		catch(RefundDetailException rde){			
		}
	}
	public final void setMerchantName(String merchantName) {
		try {
			this.merchantName = merchantName;
		}
		catch(RefundDetailException rde){			
		}
	}
	public final void setOriginalTransactionAmount(
			String originalTransactionAmount) {
		try {
			this.originalTransactionAmount = originalTransactionAmount;
		}
		catch(RefundDetailException rde){			
		}
	}
	public final void setOriginalTransactionId(String originalTransactionId) {
		try {
			this.originalTransactionId = originalTransactionId;
		}
		catch(RefundDetailException rde){			
		}
	}

}
