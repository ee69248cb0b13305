/*
 * Holds three card top-up limits, per month, per transaction and per week, each as an unparsed
 * string set and read through accessors.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class SSWalletCardTopUpLimitVO implements Serializable {
	
	/**
	 * All three limits start null and stay independent. The class never checks that the
	 * per-transaction limit fits within the weekly or monthly one.
	 */
	private String topUpLimitPerMonth;
	private String topUpLimitPerTransaction;
	private String topUpLimitPerWeek;
	
	public final String getTopUpLimitPerMonth() {
		return this.topUpLimitPerMonth;
	}
	
	public final String getTopUpLimitPerTransaction() {
		return this.topUpLimitPerTransaction;
	}
	
	public final String getTopUpLimitPerWeek() {
		return this.topUpLimitPerWeek;
	}
	
	public final void setTopUpLimitPerMonth(String topUpLimitPerMonth) {
		try {
			this.topUpLimitPerMonth = topUpLimitPerMonth;
		} catch (SSWalletCardTopUpLimitVOSetterException e) {
		}
	}
	
	public final void setTopUpLimitPerTransaction(String topUpLimitPerTransaction) {
		try {
			this.topUpLimitPerTransaction = topUpLimitPerTransaction;
		} catch (SSWalletCardTopUpLimitVOSetterException e) {
		}
	}
	
	public final void setTopUpLimitPerWeek(String topUpLimitPerWeek) {
		try {
			this.topUpLimitPerWeek = topUpLimitPerWeek;
		} catch (SSWalletCardTopUpLimitVOSetterException e) {
		}
	}
}
