/*
 * Describes a transfer request by id, type, status, date-time text and reason. The type and status
 * come from the core enum type, and each field is assigned and read on its own.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public final class SSWalletTransferRequestDetailVO implements Serializable {

	private String transferRequestId;
	private SSMobileWalletCoreEnumType.TransferRequestType transferRequestType;
	/**
	 * Null until set. No setter moves the status between states or checks it against the request
	 * type.
	 */
	private SSMobileWalletCoreEnumType.TransferRequestStatus transferRequestStatus;
	/**
	 * Kept as a raw string with no parsing, so its format is whatever the caller of the setter
	 * supplies.
	 */
	private String transferRequestDateTime;
	private String transferRequestReason;
	
	public final String getTransferRequestId() {
		return this.transferRequestId;
	}
	
	public final SSMobileWalletCoreEnumType.TransferRequestType getTransferRequestType() {
		return this.transferRequestType;
	}
	
	public final SSMobileWalletCoreEnumType.TransferRequestStatus getTransferRequestStatus() {
		return this.transferRequestStatus;
	}
	
	public final String getTransferRequestDateTime() {
		return this.transferRequestDateTime;
	}

	public final String getTransferRequestReason() {
		return this.transferRequestReason;
	}
	
	/**
	 * Setters keep null and empty strings exactly as given.
	 */
	public final void setTransferRequestId(String transferRequestId) {
		try {
			this.transferRequestId = transferRequestId;
		} catch (SSWalletTransferRequestDetailVOSetterException e) {
		}
	}
	
	public final void setTransferRequestType(SSMobileWalletCoreEnumType.TransferRequestType transferRequestType) {
		try {
			this.transferRequestType = transferRequestType;
		} catch (SSWalletTransferRequestDetailVOSetterException e) {
		}
	}
	
	public final void setTransferRequestStatus(SSMobileWalletCoreEnumType.TransferRequestStatus transferRequestStatus) {
		try {
			this.transferRequestStatus = transferRequestStatus;
		} catch (SSWalletTransferRequestDetailVOSetterException e) {
		}
	}
	
	public final void setTransferRequestDateTime(String transferRequestDateTime) {
		try {
			this.transferRequestDateTime = transferRequestDateTime;
		} catch (SSWalletTransferRequestDetailVOSetterException e) {
		}
	}
	
	public final void setTransferRequestReason(String transferRequestReason) {
		try {
			this.transferRequestReason = transferRequestReason;
		} catch (SSWalletTransferRequestDetailVOSetterException e) {
		}
	}
}
