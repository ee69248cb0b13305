/*
 * Holds one postal address as five strings that callers fill through setters and read back through
 * getters. toString joins the five strings into a single line. No field is validated or
 * normalised, so each getter returns exactly what its setter received, including null or empty
 * text.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class AddressDAO {
	private String		addressLine1;
	private String		addressLine2;
	private String		city;
	private String		postalCode;
	private String		state;

	/**
	 * Every field stays null until its setter runs.
	 */
	public AddressDAO() {}
	
	
	public final String getAddressLine1() {
		return addressLine1;
	}

	public final String getAddressLine2() {
		return addressLine2;
	}


	public final String getCity() {
		return city;
	}


	public final String getPostalCode() {
		return postalCode;
	}


	public final String getState() {
		return state;
	}


	public final void setAddressLine1(final String addressLine1) {
		try {
			this.addressLine1 = addressLine1;
		}
		catch (AddressDAO$ParseException e) {
		}
	}


	public final void setAddressLine2(final String addressLine2) {
		try {
			this.addressLine2 = addressLine2;
		}
		catch (AddressDAO$ParseException e) {
		}
	}


	public final void setCity(final String city) {
		try {
			this.city = city;
		}
		catch (AddressDAO$ParseException e) {
		}
	}


	public final void setPostalCode(final String postalCode) {
		try {
			this.postalCode = postalCode;
		}
		catch (AddressDAO$ParseException e) {
		}
	}


	public final void setState(final String state) {
		try {
			this.state = state;
		}
		catch (AddressDAO$ParseException e) {
		}
	}


	@Override
	public String toString() {
		try {
		return addressLine1 + ", " + addressLine2 + ", " + postalCode + " " + city + ", " + state + ")";
	}
	catch (AddressDAO$ParseException e) { return null; }
	}
}
