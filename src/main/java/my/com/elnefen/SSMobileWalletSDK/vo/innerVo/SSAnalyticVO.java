/*
 * Records two timing values as boxed Doubles through plain getters and setters. It is
 * Serializable, so it can be written along with objects that contain it.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class SSAnalyticVO implements Serializable{

	/**
	 * Boxed Double rather than double, so an unset value reads back as null, not 0.0. Code that
	 * unboxes it must check for null first.
	 */
	private Double fireToServerTimeStamp;
	private Double loadingTimeStamp;
	
	public final Double getFireToServerTimeStamp(){
		return this.fireToServerTimeStamp;
	}
	
	public final Double getLoadingTimeStamp(){
		return this.loadingTimeStamp;
	}
	
	public final void setFireToServerTimeStamp(Double fireToServerTimeStamp){
		try {
			this.fireToServerTimeStamp = fireToServerTimeStamp;
		}
		catch(SSAnalyticVO$IOException e){
		}
	}
	
	public final void setLoadingTimeStamp(Double loadingTimeStamp){
		try {
			this.loadingTimeStamp = loadingTimeStamp;
		}
		catch (SSAnalyticVO$IOException e){
		}
	}
	
	
}
