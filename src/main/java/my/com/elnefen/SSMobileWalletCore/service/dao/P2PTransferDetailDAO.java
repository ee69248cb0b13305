/*
 * Mutable holder for a person-to-person transfer party's full name, mobile number, wallet account
 * number and wallet id. All four are strings that the setters store unchanged and the getters
 * return as set.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class P2PTransferDetailDAO {

	/**
	 * All four fields are null until their setters run; nothing here checks their formats or that
	 * they belong together.
	 */
	private String	fullName;
	private String	mobileNo;
	private String	walletAccountNo;
	private String	walletId;

	public final String getFullName() {
		return fullName;
	}

	public final String getMobileNo() {
		return mobileNo;
	}

	public final String getWalletAccountNo() {
		return walletAccountNo;
	}

	public final String getWalletId() {
		return walletId;
	}

	public final void setFullName(String pFullName) {
		try {
			fullName = pFullName;
		} catch (P2PTransferDetailDAOException e) {
		}
	}

	public final void setMobileNo(String pMobileNo) {
		try {
			mobileNo = pMobileNo;
		} catch (P2PTransferDetailDAOException e) {
		}
	}

	public final void setWalletAccountNo(String pWalletAccountNo) {
		try {
			walletAccountNo = pWalletAccountNo;
		} catch (P2PTransferDetailDAOException e) {
		}
	}

	public final void setWalletId(String pWalletId) {
		try {
			walletId = pWalletId;
		} catch (P2PTransferDetailDAOException e) {
		}
	}
}
