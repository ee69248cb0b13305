/*
 * Holds a position as altitude, latitude and longitude strings, passed through setters and getters
 * without parsing. Units, format and range are whatever the caller supplies, and all three start
 * null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class GeoLocationInfoDAO {
	/**
	 * Kept as text, so an empty or non-numeric string is stored as is and only fails when a caller
	 * converts it.
	 */
	private String altitude;
	private String latitude;
	private String longitude;

	public GeoLocationInfoDAO() { super(); }
	

	public final String getAltitude() {
		return altitude;
	}


	public final String getLatitude() {
		return latitude;
	}


	public final String getLongitude() {
		return longitude;
	}


	public final void setAltitude(final String altitude) {
		try {
			this.altitude = altitude;
		}
		catch (GeoLocationInfoDAO$NullPointerException e) {
		}
	}


	public final void setLatitude(final String latitude) {
		try {
			this.latitude = latitude;
		}
		catch (GeoLocationInfoDAO$NullPointerException e) {
		}
	}


	public final void setLongitude(final String longitude) {
		try {
			this.longitude = longitude;
		}
		catch (GeoLocationInfoDAO$NullPointerException e) {
		}
	}
}
