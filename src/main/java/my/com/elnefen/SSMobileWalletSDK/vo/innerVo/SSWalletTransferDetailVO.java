/*
 * Extends the shared transaction detail with the data of one wallet transfer: status, a user
 * profile, transaction id and reference number, description and note, three boolean flags, a
 * linked transfer request detail, and the transfer input type. Every field is set and read on its
 * own through accessors, and no accessor checks one field against another.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public final class SSWalletTransferDetailVO extends SSTransactionDetailVO implements Serializable {

	private SSStatusVO status;
	private SSUserProfileVO userProfile;
	private String transactionId;
	private String trxRefNo;
	private String transferDesc;
	private String transferNote;
	/**
	 * These primitive flags default to false, so isFixAmount(), isAddContacts() and
	 * isChangedAmount() return false until their setters run.
	 */
	private boolean isFixAmount;
	private boolean isAddContacts;
	private boolean isChangedAmount;
	/**
	 * Null until set. The getter returns the same object, so changes made through it alter the
	 * request detail held here.
	 */
	private SSWalletTransferRequestDetailVO transferRequestDetail;
	private SSMobileWalletCoreEnumType.TransferInputType transferInputType;
	
	public final SSStatusVO getStatus() {
		return this.status;
	}
	
	public final SSUserProfileVO getUserProfile() {
		return this.userProfile;
	}
	
	public final String getTransactionId() {
		return this.transactionId;
	}
	
	public final String getTransferDesc() {
		return this.transferDesc;
	}
	
	public final String getTransferNote() {
		return this.transferNote;
	}	
	
	public final SSWalletTransferRequestDetailVO getTransferRequestDetail() {
		return this.transferRequestDetail;
	}
	
	public final SSMobileWalletCoreEnumType.TransferInputType getTransferInputType() {
		return this.transferInputType;
	}
	
	public final String getTrxRefNo() {
		return this.trxRefNo;
	}
	
	/**
	 * Boolean getters keep the is-prefix while their setters drop it; for example,
	 * setFixAmount(true) makes isFixAmount() return true.
	 */
	public final boolean isFixAmount(){
		return this.isFixAmount;
	}
	
	public final boolean isAddContacts(){
		return this.isAddContacts;
	}
	
	public final boolean isChangedAmount(){
		return this.isChangedAmount;
	}
	
	/**
	 * Each setter stores the reference as given, including null, without copying, so later changes
	 * to a passed status or profile object show through the getters.
	 */
	public final void setStatus(SSStatusVO status) {
		try {
			this.status = status;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setUserProfile(SSUserProfileVO userProfile) {
        try {
            this.userProfile = userProfile;
        } catch (SSWalletTransferDetailVOSetterException e) {
        }
    }
	
	public final void setTransactionId(String transactionId) {
		try {
			this.transactionId = transactionId;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setTransferDesc(String transferDesc) {
		try {
			this.transferDesc = transferDesc;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setTransferNote(String transferNote) {
		try {
			this.transferNote = transferNote;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setTransferRequestDetail(SSWalletTransferRequestDetailVO transferRequestDetail) {
		try {
			this.transferRequestDetail = transferRequestDetail;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setTransferInputType(SSMobileWalletCoreEnumType.TransferInputType transferInputType) {
		try {
			this.transferInputType = transferInputType;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
	
	public final void setTrxRefNo(String trxRefNo) {
		try {
			this.trxRefNo = trxRefNo;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}

	public final void setFixAmount(boolean isFixAmount) {
		try {
			this.isFixAmount = isFixAmount;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}

	public final void setAddContacts(boolean isAddContacts) {
		try {
			this.isAddContacts = isAddContacts;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}

	public final void setChangedAmount(boolean isChangedAmount){
		try {
			this.isChangedAmount = isChangedAmount;
		} catch (SSWalletTransferDetailVOSetterException e) {
		}
	}
}
