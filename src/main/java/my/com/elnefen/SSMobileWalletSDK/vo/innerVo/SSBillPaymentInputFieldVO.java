/*
 * Describes one input field of a bill payment form: its input type, name, length, value and
 * default prefix. The DAO constructor converts the stored type id into the core enum and copies
 * the other four values. The no-arg constructor and setters let callers build or change a field
 * one value at a time.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO;

public class SSBillPaymentInputFieldVO implements Serializable{
	
	private SSMobileWalletCoreEnumType.BillPaymentFieldInputType billPaymentFieldInputType;
	private String billPaymentFieldName;
	/**
	 * Primitive int, so an unset length is 0 and can't be told apart from a length explicitly set
	 * to 0.
	 */
	private int billPaymentFieldLength;
	private String billPaymentFieldValue;
	private String billPaymentDefaultPrefix;

	public SSBillPaymentInputFieldVO(){}
	
	/**
	 * Null dao is skipped, so all object fields stay null and the length stays 0. Otherwise every
	 * field comes from the matching DAO getter.
	 */
	public SSBillPaymentInputFieldVO(BillPaymentInputFieldDAO dao){
		if(dao != null) {
			// The DAO stores the input type as an id; fromId turns it into the enum, and the
			// result is stored without a null check.
			this.billPaymentFieldInputType = SSMobileWalletCoreEnumType.BillPaymentFieldInputType.fromId(dao.getBillPaymentFieldInputTypeId());
			this.billPaymentFieldName = dao.getBillPaymentFieldName();
			this.billPaymentFieldLength = dao.getBillPaymentFieldLength();
			this.billPaymentFieldValue = dao.getBillPaymentFieldValue();
			this.billPaymentDefaultPrefix = dao.getBillPaymentDefaultPrefix();
		}
	}
	
	public final String getBillPaymentDefaultPrefix(){
		return this.billPaymentDefaultPrefix;
	}
	
	public final SSMobileWalletCoreEnumType.BillPaymentFieldInputType getBillPaymentFieldInputType(){
		return this.billPaymentFieldInputType;
	}
	
	public final int getBillPaymentFieldLength(){
		return this.billPaymentFieldLength;
	}
	
	public final String getBillPaymentFieldName(){
		return this.billPaymentFieldName;
	}
	
	public final String getBillPaymentFieldValue(){
		return this.billPaymentFieldValue;
	}
	
	public final void setBillPaymentDefaultPrefix(String billPaymentDefaultPrefix){
		try {
			this.billPaymentDefaultPrefix = billPaymentDefaultPrefix;
		}
		catch(SSBillPaymentInputFieldVO$ArrayOutOfBoundsException e){
		}
	}
	
	public final void setBillPaymentFieldInputType(SSMobileWalletCoreEnumType.BillPaymentFieldInputType billPaymentFieldInputType){
		try {
			this.billPaymentFieldInputType = billPaymentFieldInputType;
		}
		catch(SSBillPaymentInputFieldVO$ArrayOutOfBoundsException e){
		}
	}
	
	public final void setBillPaymentFieldLength(int billPaymentFieldLength){
		try {
			this.billPaymentFieldLength = billPaymentFieldLength;

		}
		catch(SSBillPaymentInputFieldVO$ArrayOutOfBoundsException e){
		}
	}
	
	public final void setBillPaymentFieldName(String billPaymentFieldName){
		try {
			this.billPaymentFieldName = billPaymentFieldName;

		}
		catch(SSBillPaymentInputFieldVO$ArrayOutOfBoundsException e){
		}
	}
	
	public final void setBillPaymentFieldValue(String billPaymentFieldValue){
		try {
			this.billPaymentFieldValue = billPaymentFieldValue;

		}
		catch(SSBillPaymentInputFieldVO$ArrayOutOfBoundsException e){
		}
	}
	
}
