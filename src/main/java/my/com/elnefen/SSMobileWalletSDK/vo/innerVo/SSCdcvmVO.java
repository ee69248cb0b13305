/*
 * Extends SSResponseVO with five boolean flags about PIN state and biometric settings, plus a PIN
 * string. All flags start false, and the PIN starts null until a setter runs.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

public class SSCdcvmVO extends SSResponseVO{
	
	/**
	 * Flags whose names start with "is" have getters of the same name and setters that drop the
	 * prefix, such as setCdcvmPinReset. enabledBiometric uses getEnabledBiometric and
	 * setEnabledBiometric.
	 */
	private boolean isCdcvmPinReset;
	private boolean isCdcvmPinChanged;
	private boolean enabledBiometric;
	private boolean isCdcvmValidated;
	private boolean isDeviceBiometricEnabled;
	/**
	 * Kept as a plain string, with no format or length check.
	 */
	private String pin;
	
	public final boolean getEnabledBiometric(){
		return this.enabledBiometric;
	}
	
	public final String getPin(){
		return this.pin;
	}
	
	public final boolean isCdcvmPinChanged(){
		return this.isCdcvmPinChanged;
	}
	
	public final boolean isCdcvmPinReset(){
		return this.isCdcvmPinReset;
	}
	
	public final boolean isCdcvmValidated(){
		return this.isCdcvmValidated;
	}
	
	public final boolean isDeviceBiometricEnabled(){
		return this.isDeviceBiometricEnabled;
	}
	
	public final void setCdcvmPinChanged(boolean isCdcvmPinChanged){
		try {
			this.isCdcvmPinChanged = isCdcvmPinChanged;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
	public final void setCdcvmPinReset(boolean isCdcvmPinReset){
		try {
			this.isCdcvmPinReset = isCdcvmPinReset;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
	public final void setCdcvmValidated(boolean isCdcvmValidated){
		try {
			this.isCdcvmValidated = isCdcvmValidated;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
	public final void setDeviceBiometricEnabled(boolean isDeviceBiometricEnabled){
		try {
			this.isDeviceBiometricEnabled = isDeviceBiometricEnabled;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
	public final void setEnabledBiometric(boolean enabledBiometric){
		try {
			this.enabledBiometric = enabledBiometric;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
	public final void setPin(String pin){
		try {
			this.pin = pin;
		}
		catch(SSCdcvmVO$NullPointerException e){
		}
	}
	
}
