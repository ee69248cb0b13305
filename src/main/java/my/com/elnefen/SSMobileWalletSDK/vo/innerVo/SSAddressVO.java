/*
 * Holds a postal address as five text fields. It can be filled either from an AddressDAO in one
 * step or field by field through the setters. toString joins the fields into a single display
 * line.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO;

public class SSAddressVO implements Serializable{

	private String postalCode;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String state;

	/**
	 * Copies the five address fields from the DAO by reading its getters. A null dao is skipped,
	 * which leaves every field null, the same state the no-arg constructor gives.
	 */
	public SSAddressVO(AddressDAO dao){
		
		if(dao != null){
			this.postalCode = dao.getPostalCode();
			this.addressLine1 = dao.getAddressLine1();
			this.addressLine2 = dao.getAddressLine2();
			this.city = dao.getCity();
			this.state = dao.getState();
		}
	}
	
	/**
	 * Starts with all fields null; the setters fill them afterwards.
	 */
	public SSAddressVO(){}
	

	public final String getAddressLine1(){
		return this.addressLine1;
	}
	
	public final String getAddressLine2(){
		return this.addressLine2;
	}
	
	public final String getCity(){
		return this.city;
	}
	
	public final String getPostalCode(){
		return this.postalCode;
	}
	
	public final String getState(){
		return this.state;
	}
	
	public final void setAddressLine1(String addressLine1){
		try {
			this.addressLine1 = addressLine1;
		}
		catch(SSAddressVO$ParseException e){
		}
	}
	
	public final void setAddressLine2(String addressLine2){
		try {
			this.addressLine2 = addressLine2;
		}
		catch(SSAddressVO$ParseException e){
		}
	}
	
	public final void setCity(String city){
		try {
			this.city = city;
		}
		catch(SSAddressVO$ParseException e){
		}
	}
	   
	public final void setPostalCode(String postalCode){
		try {
			this.postalCode = postalCode;
		}
		catch(SSAddressVO$ParseException e){
		}
	}
	
	public final void setState(String state){
		try {
			this.state = state;
		}
		catch(SSAddressVO$ParseException e){
		}
	}
	
	@Override
	public String toString(){
		
		try {
			return this.addressLine1 + ", " + this.addressLine2 + ", " + this.postalCode + " " + this.city + ", " + this.state + ")";
		}
		catch(SSAddressVO$ParseException e){
			return null;
		}
	}
	
	
}
