/*
 * Result object that extends ResponseVO with a list of WalletCardVO entries. The list is stored
 * and returned by reference, so the caller and this object share it, and changes made through
 * either one are seen by the other.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import java.io.Serializable;
import java.util.List;

public class WalletHceModelVO extends ResponseVO implements Serializable {

	private List<WalletCardVO> walletAgentCards;

	public List<WalletCardVO> getWalletAgentCards() {
		return walletAgentCards;
	}

	public void setWalletAgentCards(List<WalletCardVO> walletAgentCards) {
        try {

            this.walletAgentCards = walletAgentCards;

        }catch(WalletHceModelVOException voException){}
    }


}
