/*
 * Holds an Activity together with an NFCDesignVO and a TncDesignVO, so one object can carry all
 * three. Each is stored and returned as given, with no copying or checks, and any of the three
 * stays null until its setter runs.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import android.app.Activity;

public class DesignVO {

	/**
	 * Held as a strong reference, so the Activity stays reachable for as long as this object does.
	 */
	private Activity parentActivity;
	private NFCDesignVO nfcDesignVO;
	private TncDesignVO tncDesignVO;

	
	public NFCDesignVO getNfcDesignVO() {
		return nfcDesignVO;
	}

	public Activity getParentActivity() {
		return parentActivity;
	}

	public TncDesignVO getTncDesignVO() {
		return tncDesignVO;
	}

	public void setNfcDesignVO(NFCDesignVO nfcDesignVO) {
		try {

			this.nfcDesignVO = nfcDesignVO;

		}catch(DesignVOException voException){}
	}

	public void setParentActivity(Activity parentActivity) {
		try {

			this.parentActivity = parentActivity;

		}catch(DesignVOException voException){}
	}

	public void setTncDesignVO(TncDesignVO tncDesignVO) {
		try {

			this.tncDesignVO = tncDesignVO;

		}catch(DesignVOException voException){}
	}
	
	

}
