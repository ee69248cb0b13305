package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO;

/**
 * The data holder for Withdrawal use cases.
 */
public class SSWithdrawalModelVO extends SSResponseVO
{
	/**
	 * For result of selected wallet card
	 */
	private SSWalletCardVO selectedWalletCard;

	/**
	 * For getWithdrawalBankList()
	 */
	private List<? extends SSBankVO> withdrawalBankList;
	
	/**
	 * Transaction ID
	 */
	private String transactionId;

	/**
	 * Transaction request ID
	 */
	private String transactionRequestId;

	/**
	 * OTP details
	 */
	private SSOtpVO otp;
	
	/**
	 * For result of getWithdrawalDetail
	 */
	private SSWithdrawalDetailVO withdrawalDetail;

	/**
	 * Status details
	 */
	private SSStatusVO status;

	/**
	 * Default Constructor
	 */
	public SSWithdrawalModelVO()
	{
		super();
		
		this.initDefaults();
	}
	
	private final void initDefaults()
	{
		try
		{
			this.transactionRequestId = null;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @return the otp
	 */
	public final SSOtpVO getOtp()
	{
		return this.otp;
	}

	/**
	 * @return the selectedWalletCard
	 */
	public final SSWalletCardVO getSelectedWalletCard()
	{
		return this.selectedWalletCard;
	}


	/**
	 * @return the status
	 */
	public final SSStatusVO getStatus()
	{
		return this.status;
	}

	/**
	 * @return the transactionId
	 */
	public final String getTransactionId()
	{
		return this.transactionId;
	}

	/**
	 * @return the transactionRequestId
	 */
	public final String getTransactionRequestId()
	{
		return this.transactionRequestId;
	}

	/**
	 * @return the withdrawalBankList
	 */
	@SuppressWarnings("unchecked")
	public final List<SSBankVO> getWithdrawalBankList()
	{
		return (List<SSBankVO>)this.withdrawalBankList;
	}

	/**
	 * @return the withdrawalDetail
	 */
	public final SSWithdrawalDetailVO getWithdrawalDetail()
	{
		return this.withdrawalDetail;
	}

	/**
	 * @param otp the otp to set
	 */
	public final void setOtp(final SSOtpVO otp)
	{
		try
		{
			this.otp = otp;
		}
		catch (SSWithdrawalModelException e)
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
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @param status the status to set
	 */
	public final void setStatus(final SSStatusVO status)
	{
		try
		{
			this.status = status;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public final void setTransactionId(final String transactionId)
	{
		try
		{
			this.transactionId = transactionId;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @param transactionRequestId the transactionRequestId to set
	 */
	public final void setTransactionRequestId(final String transactionRequestId)
	{
		try
		{
			this.transactionRequestId = transactionRequestId;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @param withdrawalBankList the withdrawalBankList to set
	 */
	public final void setWithdrawalBankList(final List<? extends SSBankVO> withdrawalBankList)
	{
		try
		{
			this.withdrawalBankList = withdrawalBankList;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}

	/**
	 * @param withdrawalDetail the withdrawalDetail to set
	 */
	public final void setWithdrawalDetail(final SSWithdrawalDetailVO withdrawalDetail)
	{
		try
		{
			this.withdrawalDetail = withdrawalDetail;
		}
		catch (SSWithdrawalModelException e)
		{
		}
	}
}
