/*
 * Base result passed to listener callbacks such as onResponseCompleted, holding a wallet id and an
 * Intent. WalletCardVO and WalletHceModelVO extend it to add card data.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import android.content.Intent;

import java.io.Serializable;

public class ResponseVO  implements Serializable {

	private String walletId;
    

	private Intent intent;
	
	public Intent getIntent() {
		return intent;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setIntent(Intent intent) {
		try {

			this.intent = intent;

		}catch(ResponseVOException voException){}
	}

	public void setWalletId(String walletId) {
		try {

			this.walletId = walletId;

		}catch(ResponseVOException voException){}
	}

  
}
