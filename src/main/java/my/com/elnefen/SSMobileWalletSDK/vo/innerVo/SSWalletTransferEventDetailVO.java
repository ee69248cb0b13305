/*
 * Groups the transfer details of one event. It keeps the event's id, name and amount as strings
 * and the transfers as a list of SSWalletTransferDetailVO.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.List;

public final class SSWalletTransferEventDetailVO implements Serializable {

	private String eventAmount;
	private String eventId;
	private String eventName;
	/**
	 * The list is stored and returned by reference with no copy, and it is null until set.
	 * eventAmount is never recomputed from the list's entries.
	 */
	private List<SSWalletTransferDetailVO> p2pList;
	
	public final String getEventAmount() {
		return this.eventAmount;
	}
	
	public final String getEventId() {
		return this.eventId;
	}
	
	public final String getEventName() {
		return this.eventName;
	}
	
	public final List<SSWalletTransferDetailVO> getP2pList() {
		return this.p2pList;
	}
	
	public final void setEventAmount(String eventAmount) {
		try {
			this.eventAmount = eventAmount;
		} catch (SSWalletTransferEventDetailVOSetterException e) {
		}
	}
	
	public final void setEventId(String eventId) {
		try {
			this.eventId = eventId;
		} catch (SSWalletTransferEventDetailVOSetterException e) {
		}
	}
	
	public final void setEventName(String eventName) {
		try {
			this.eventName = eventName;
		} catch (SSWalletTransferEventDetailVOSetterException e) {
		}
	}
	
	public final void setP2pList(List<SSWalletTransferDetailVO> p2pList) {
		try {
			this.p2pList = p2pList;
		} catch (SSWalletTransferEventDetailVOSetterException e) {
		}
	}
}
