/*
 * Pairs a biometric type from the core enum with a string value. It can be built from a
 * BiometricIdentificationDAO, which converts the stored type id, or built empty and filled through
 * setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.BiometricIdentificationDAO;

public class SSBiometricIdentificationVO implements Serializable{
	
	private SSMobileWalletCoreEnumType.BiometricType biometricType;
	private String biometricValue;

	/**
	 * Null dao leaves both fields null. Otherwise the type id goes through BiometricType.fromId,
	 * and that result is stored without a null check.
	 */
	public SSBiometricIdentificationVO(BiometricIdentificationDAO dao){
		if(dao != null){
			this.biometricType = SSMobileWalletCoreEnumType.BiometricType.fromId(dao.getBiometricTypeId());
			this.biometricValue = dao.getBiometricValue();
		}
	}
	
	public SSBiometricIdentificationVO(){}

	public final SSMobileWalletCoreEnumType.BiometricType getBiometricType(){
		return this.biometricType;
	}

	public final String getBiometricValue(){
		return this.biometricValue;
	}
	
	public final void setBiometricType(SSMobileWalletCoreEnumType.BiometricType biometricType){
		try {
			this.biometricType = biometricType;
		}
		catch(SSBiometricIdentificationVO$IOException e){
		}
	}
	
	public final void setBiometricValue(String biometricValue){
		try {
			this.biometricValue = biometricValue;

		}
		catch(SSBiometricIdentificationVO$IOException e){
		}
	}
	
}
