package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferEventDetailVO;

/**
 * The master data holder for Transfer use cases.
 */
public class SSWalletTransferModelVO extends SSResponseVO
{
	/**
	 * Type of the transfer request
	 */
	private SSMobileWalletCoreEnumType.TransferRequestType transferRequestType;

	/**
	 * Paging No
	 */
	private int pagingNo;

	/**
	 * Items Per page
	 */
	private int itemsPerPage;

	/**
	 * For result of IsLoadMoreAvailable
	 */
	private boolean isLoadMoreAvailable;

	/**
	 * For result of Beneficiary's RequestID
	 */
	private String beneficiaryRequestID;
	
	/**
	 * For result of selected Wallet Card
	 */
	private SSWalletCardVO selectedWalletCard;
	
	/**
	 * For result of Transfer Detail
	 */
	private SSWalletTransferDetailVO p2pDetail;

	/**
	 * For result of Transfer Event Detail
	 */
	private SSWalletTransferEventDetailVO eventDetail;
	
	/**
	 * For result of Transfer Event List
	 */
	private List<SSWalletTransferEventDetailVO> eventList;
	
	/**
	 * For result of pending requests from count number
	 */
	private int pendingRequestFromCount;

	/**
	 * For result of p2p transaction list
	 */
	private List<SSWalletTransferDetailVO> p2pList;

	/**
	 * For result of unverified p2p list
	 */
	private List<SSWalletTransferDetailVO> unverifiedP2pList;

	/**
	 * For result of total p2p count
	 */
	private Integer totalP2PCount;

	/**
	 * For result of total p2p verified transaction count
	 */
	private Integer totalVerifiedP2PCount;

	/**
	 * Default Constructor
	 */
	public SSWalletTransferModelVO()
	{
		super();
		
		this.initDefaults();
	}
	
	private final void initDefaults()
	{
		try
		{
			this.transferRequestType = null;
			
			this.itemsPerPage = 10;
			this.pagingNo = -1;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @return the beneficiaryRequestID
	 */
	public final String getBeneficiaryRequestID()
	{
		return this.beneficiaryRequestID;
	}

	/**
	 * @return the eventDetail
	 */
	public final SSWalletTransferEventDetailVO getEventDetail()
	{
		return this.eventDetail;
	}

	/**
	 * @return the eventList
	 */
	public final List<SSWalletTransferEventDetailVO> getEventList()
	{
		return this.eventList;
	}

	/**
	 * @return the itemsPerPage
	 */
	public final int getItemsPerPage()
	{
		return this.itemsPerPage;
	}

	/**
	 * @return the p2pDetail
	 */
	public final SSWalletTransferDetailVO getP2pDetail()
	{
		return this.p2pDetail;
	}

	/**
	 * @return the p2pList
	 */
	public final List<SSWalletTransferDetailVO> getP2pList()
	{
		return this.p2pList;
	}

	/**
	 * @return the pagingNo
	 */
	public final int getPagingNo()
	{
		return this.pagingNo;
	}

	/**
	 * @return the pendingRequestFromCount
	 */
	public final int getPendingRequestFromCount()
	{
		return this.pendingRequestFromCount;
	}

	/**
	 * @return the selectedWalletCard
	 */
	public final SSWalletCardVO getSelectedWalletCard()
	{
		return this.selectedWalletCard;
	}

	/**
	 * @return the totalP2PCount
	 */
	public final Integer getTotalP2PCount()
	{
		return this.totalP2PCount;
	}

	/**
	 * @return the totalVerifiedP2PCount
	 */
	public final Integer getTotalVerifiedP2PCount()
	{
		return this.totalVerifiedP2PCount;
	}

	/**
	 * @return the transferRequestType
	 */
	public final SSMobileWalletCoreEnumType.TransferRequestType getTransferRequestType()
	{
		return this.transferRequestType;
	}

	/**
	 * @return the unverifiedP2pList
	 */
	public final List<SSWalletTransferDetailVO> getUnverifiedP2pList()
	{
		return this.unverifiedP2pList;
	}

	/**
	 * @return the isLoadMoreAvailable
	 */
	public final boolean isLoadMoreAvailable()
	{
		return this.isLoadMoreAvailable;
	}

	/**
	 * @param beneficiaryRequestID the beneficiaryRequestID to set
	 */
	public final void setBeneficiaryRequestID(final String beneficiaryRequestID)
	{
		try
		{
			this.beneficiaryRequestID = beneficiaryRequestID;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param eventDetail the eventDetail to set
	 */
	public final void setEventDetail(final SSWalletTransferEventDetailVO eventDetail)
	{
		try
		{
			this.eventDetail = eventDetail;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param eventList the eventList to set
	 */
	public final void setEventList(final List<SSWalletTransferEventDetailVO> eventList)
	{
		try
		{
			this.eventList = eventList;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param itemsPerPage the itemsPerPage to set
	 */
	public final void setItemsPerPage(final int itemsPerPage)
	{
		try
		{
			this.itemsPerPage = itemsPerPage;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param isLoadMoreAvailable the isLoadMoreAvailable to set
	 */
	public final void setLoadMoreAvailable(final boolean isLoadMoreAvailable)
	{
		try
		{
			this.isLoadMoreAvailable = isLoadMoreAvailable;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param p2pDetail the p2pDetail to set
	 */
	public final void setP2pDetail(final SSWalletTransferDetailVO p2pDetail)
	{
		try
		{
			this.p2pDetail = p2pDetail;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param p2pList the p2pList to set
	 */
	public final void setP2pList(final List<SSWalletTransferDetailVO> p2pList)
	{
		try
		{
			this.p2pList = p2pList;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param pagingNo the pagingNo to set
	 */
	public final void setPagingNo(final int pagingNo)
	{
		try
		{
			this.pagingNo = pagingNo;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param pendingRequestFromCount the pendingRequestFromCount to set
	 */
	public final void setPendingRequestFromCount(final int pendingRequestFromCount)
	{
		try
		{
			this.pendingRequestFromCount = pendingRequestFromCount;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param selectedWalletCard the selectedWalletCard to set
	 */
	public final void setSelectedWalletCard(final SSWalletCardVO selectedWalletCard)
	{
		try
		{
			this.selectedWalletCard = selectedWalletCard;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param totalP2PCount the totalP2PCount to set
	 */
	public final void setTotalP2PCount(final Integer totalP2PCount)
	{
		try
		{
			this.totalP2PCount = totalP2PCount;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param totalVerifiedP2PCount the totalVerifiedP2PCount to set
	 */
	public final void setTotalVerifiedP2PCount(final Integer totalVerifiedP2PCount)
	{
		try
		{
			this.totalVerifiedP2PCount = totalVerifiedP2PCount;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param transferRequestType the transferRequestType to set
	 */
	public final void setTransferRequestType(final SSMobileWalletCoreEnumType.TransferRequestType transferRequestType)
	{
		try
		{
			this.transferRequestType = transferRequestType;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}

	/**
	 * @param unverifiedP2pList the unverifiedP2pList to set
	 */
	public final void setUnverifiedP2pList(final List<SSWalletTransferDetailVO> unverifiedP2pList)
	{
		try
		{
			this.unverifiedP2pList = unverifiedP2pList;
		}
		catch (SSWalletTransferModelException e)
		{
		}
	}
}
