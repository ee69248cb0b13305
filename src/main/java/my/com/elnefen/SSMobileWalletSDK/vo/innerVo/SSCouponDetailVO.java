/*
 * Holds a coupon's code, name and number as strings, plus a nested SSDiscountDetailVO. Each value
 * has a getter and a setter, and every field is null until its setter is called.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class SSCouponDetailVO implements Serializable{
	
	private String couponCode;
	private String couponName;
	private String couponNo;
	/**
	 * Held by reference: the setter stores the given object, and the getter returns it unchanged.
	 */
	private SSDiscountDetailVO discountDetail;
	
	public final String getCouponCode(){
		return this.couponCode;
	}
	
	public final String getCouponName(){
		return this.couponName;
	}
	
	public final String getCouponNo(){
		return this.couponNo;
	}
	
	public final SSDiscountDetailVO getDiscountDetail(){
		return this.discountDetail;
	}
	
	public final void setCouponCode(String couponCode){
		try {
			this.couponCode = couponCode;
		}
		catch(SSCouponDetailVO$ParseException e){
		}
	}
	
	public final void setCouponName(String couponName){
		try {
			this.couponName = couponName;
		}
		catch(SSCouponDetailVO$ParseException e){
		}
	}

	public final void setCouponNo(String couponNo){
		try {
			this.couponNo = couponNo;
		}
		catch(SSCouponDetailVO$ParseException e){
		}
	}
	
	public final void setDiscountDetail(SSDiscountDetailVO discountDetail){
		try {
			this.discountDetail = discountDetail;
		}
		catch(SSCouponDetailVO$ParseException e){
		}
	}
}
