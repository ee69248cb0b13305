/*
 * Holds a card order: an issue card id, a card name, industry and occupation type ids, and a
 * delivery address. The only constructor takes a CardOrderDAO, and it wraps the DAO's nested
 * address in a new SSAddressVO. After that, the setters can replace any field.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.service.dao.CardOrderDAO;

public class SSCardOrderVO implements Serializable {

	/**
	 * Primitive int, so an order built from a null DAO reports 0 here.
	 */
	private int issueCardId;
	private String cardName;
	private String industryTypeId;
	private String occupationTypeId;
	/**
	 * Built by the constructor as a new SSAddressVO from the DAO's address. setDeliveryAddress
	 * stores the caller's reference as given.
	 */
	private SSAddressVO deliveryAddress;

    /**
     * Passing null gives an object with all fields unset (0 or null), because this class has no
     * no-arg constructor.
     */
    public SSCardOrderVO(CardOrderDAO dao){
        if(dao != null){
            this.issueCardId = dao.getIssueCardId();
            this.cardName = dao.getCardName();
            this.industryTypeId = dao.getIndustryTypeId();
            this.occupationTypeId = dao.getOccupationTypeId();

            // Without this check a missing DAO address would still yield an SSAddressVO with
            // all-null fields. With it, getDeliveryAddress returns null, so callers can tell that
            // no address was given.
            if(dao.getDeliveryAddress() != null){
                this.deliveryAddress = new SSAddressVO(dao.getDeliveryAddress());
            }
        }
    }

    public final String getCardName(){
		return this.cardName;
	}

	public final SSAddressVO getDeliveryAddress(){
		return this.deliveryAddress;
	}

	public final String getIndustryTypeId(){
		return this.industryTypeId;
	}

	public final int getIssueCardId(){
		return this.issueCardId;
	}

	public final String getOccupationTypeId(){
		return this.occupationTypeId;
	}

	public final void setCardName(String cardName){
		try {
			this.cardName = cardName;
		}
		catch(SSCardOrderVO$Exception e){
		}
	}

	public final void setDeliveryAddress(SSAddressVO deliveryAddress){
		try {
			this.deliveryAddress = deliveryAddress;
		}
		catch(SSCardOrderVO$Exception e){
		}
	}

	public final void setIndustryTypeId(String industryTypeId){
		try {
			this.industryTypeId = industryTypeId;
		}
		catch(SSCardOrderVO$Exception e){
		}
	}

	public final void setIssueCardId(int issueCardId){
		try {
			this.issueCardId = issueCardId;
		}
		catch(SSCardOrderVO$Exception e){
		}
	}

	public final void setOccupationTypeId(String occupationTypeId){
		try {
			this.occupationTypeId = occupationTypeId;
		}
		catch(SSCardOrderVO$Exception e){
		}
	}

}
