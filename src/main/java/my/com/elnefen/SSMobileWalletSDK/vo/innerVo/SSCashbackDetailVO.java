/*
 * Extends SSTransactionDetailVO with one extra value, a campaign name string, read and written
 * through a plain getter and setter.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCashbackDetailVO extends SSTransactionDetailVO{

	private String campaignName;
	
	public final String getCampaignName(){
		return this.campaignName;
	}
	
	public final void setCampaignName(String campaignName){
		try {
			this.campaignName = campaignName;
		}
		catch(SSCashbackDetailVO$Exception e){
		}
	}
	
}
