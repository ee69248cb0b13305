/*
 * Describes one auto-pay enrollment: the merchant, an enrollment id, the consent time, a status
 * from the core enum and a transaction limit. Every field starts null and is set one at a time
 * through its setter. Nested merchant data is held by reference as an SSMerchantDetailVO.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSAutoPayDetailsVO implements Serializable{
	
	/**
	 * The setter stores the given reference, and getMerchant returns that same object, so changes
	 * made through either caller show up here.
	 */
	private SSMerchantDetailVO merchant;
	/**
	 * Boxed Long, so "not set" is null rather than 0; unboxing an unset id throws
	 * NullPointerException.
	 */
	private Long enrollmentId;
	/**
	 * Kept as an unparsed string, so no date format is checked here.
	 */
	private String userConsentDateTime;
	private SSMobileWalletCoreEnumType.AutoPayStatusType autoPayStatusType;
	/**
	 * A string, not a number, so no amount parsing or limit check happens in this class.
	 */
	private String transactionLimit;
	
	public final SSMobileWalletCoreEnumType.AutoPayStatusType getAutoPayStatusType(){
		return this.autoPayStatusType;
	}
	
	public final Long getEnrollmentId(){
		return this.enrollmentId;
	}
	
	public final SSMerchantDetailVO getMerchant(){
		return this.merchant;
	}
	
	public final String getTransactionLimit(){
		return this.transactionLimit;
	}
	
	public final String getUserConsentDateTime(){
		return this.userConsentDateTime;
	}
	
	public final void setAutoPayStatusType(SSMobileWalletCoreEnumType.AutoPayStatusType autoPayStatusType){
		try {
			this.autoPayStatusType = autoPayStatusType;		}
		catch(SSAutoPayDetailsVO$Exception e){
		}
	}
	
	public final void setEnrollmentId(Long enrollmentId){
		try {
			this.enrollmentId = enrollmentId;
		}
		catch(SSAutoPayDetailsVO$Exception e){
		}
	}

	public final void setMerchant(SSMerchantDetailVO merchant){
		try {
			this.merchant = merchant;
		}
		catch(SSAutoPayDetailsVO$Exception e){
		}
	}
	
	public final void setTransactionLimit(String transactionLimit){
		try {
			this.transactionLimit = transactionLimit;
		}
		catch(SSAutoPayDetailsVO$Exception e){
		}
	}
	
	public final void setUserConsentDateTime(String userConsentDateTime){
		try {
			this.userConsentDateTime = userConsentDateTime;		}
		catch(SSAutoPayDetailsVO$Exception e){
		}
	}
}
