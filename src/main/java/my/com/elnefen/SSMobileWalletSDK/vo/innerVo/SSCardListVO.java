/*
 * Extends SSTransactionDetailVO with three string fields, expiry date, PIN code and serial, each
 * with a getter and a setter. None of them are parsed or checked here.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCardListVO extends SSTransactionDetailVO{

	private String expireDate;
	private String pinCode;
	private String serial;

	public final String getExpireDate(){
		return this.expireDate;
	}
	
	public final String getPinCode(){
		return this.pinCode;
	}
	
	public final String getSerial(){
		return this.serial;
	}
	
	public final void setExpireDate(String expireDate){
		try {
			this.expireDate = expireDate;
		}
		catch(SSCardListVO$IOException e){
		}
	}
	
	public final void setPinCode(String pinCode){
		try {
			this.pinCode = pinCode;
		}
		catch(SSCardListVO$IOException e){
		}
	}
	
	public final void setSerial(String serial){
		try {
			this.serial = serial;
		}
		catch (SSCardListVO$IOException e){
		}
	}
	
}
