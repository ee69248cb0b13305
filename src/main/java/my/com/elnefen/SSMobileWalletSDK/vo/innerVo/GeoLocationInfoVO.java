/*
 * Carries one position as altitude, latitude and longitude, each with a getter and a setter. It
 * implements Serializable, so Java object serialization can write it on its own or inside an
 * object that holds it.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class GeoLocationInfoVO implements Serializable{
	
	/**
	 * All three coordinates are strings, so nothing here checks numeric format or range, and unset
	 * values read back as null. Callers that need numbers must parse them and handle null
	 * themselves.
	 */
	private String altitude;
	private String latitude;
	private String longitude;
	
	public final String getAltitude(){
		return this.altitude;
	}
	
	public final String getLatitude(){
		return this.latitude;
	}
	
	public final String getLongitude(){
		return this.longitude;
	}
	
	public final void setAltitude(String altitude){
		try {
			this.altitude = altitude;
		}
		catch(GeoLocationInfoVO$IOException e){
		}
	}
	
	public final void setLatitude(String latitude){
		try {
			this.latitude = latitude;
		}
		catch(GeoLocationInfoVO$IOException e){
		}
	}
	
	public final void setLongitude(String longitude){
		try {
			this.longitude = longitude;
		}
		catch(GeoLocationInfoVO$IOException e){
		}
	}
	
}
