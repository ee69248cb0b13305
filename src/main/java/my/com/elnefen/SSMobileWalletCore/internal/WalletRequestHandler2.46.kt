package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
	private var otp: OtpDAO? = null
	private var merchantList: ArrayList<MerchantDetailDAO>? = null
	private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()

	// Turns a wallet transfer and its P2P events into transaction records, caches them per card
	// and returns the last record built.
	private fun buildTransactionFromTransfer(dao: WalletTransferModelDAO): TransactionDAO? {
		try {
			var transaction = TransactionDAO()
			val cardId = if (dao.selectedWalletCard != null) {
				dao.selectedWalletCard?.cardId
			} else {
				// Fallback key used when no wallet card is selected, so all such transfers share
				// one cached list.
				StringDecoder.copyValueOf("iik", 120)
			}
			// An existing list for this card is reused, so records from repeated calls accumulate
			// under the same card key rather than replacing earlier ones.
			val transactionList = transactionsByCard[cardId] ?: run {
				mutableListOf()
			}
			dao.eventList?.forEach { event ->
				event.p2pList?.size?.let { length ->
					for (i in 0 until length) {
						transaction = TransactionDAO()
						// Event records take the source status and fall back to 0. Top-level
						// records are always marked approved.
						transaction.transactionStatusId = event.p2pList?.get(i)?.status?.code ?: 0
						transaction.transactionTypeId =
							SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id
						transaction.transactionDateTime =
							Calendar.getInstance().timeInMillis.toString()
						// The generated id is combined with the loop index so records built in the
						// same loop get distinct ids.
						transaction.transactionId =
							generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + i
						val p2pDetail = WalletTransferDetailDAO()
						p2pDetail.userProfile = UserProfileDAO()
						p2pDetail.userProfile?.fullName = event.p2pList?.get(i)?.userProfile?.fullName
						p2pDetail.userProfile?.mobileNo = event.p2pList?.get(i)?.userProfile?.mobileNo
						p2pDetail.userProfile?.profileSettings = ProfileSettingsDAO().also() {
							it.walletId = event.p2pList?.get(i)?.userProfile?.profileSettings?.walletId
						}
						// Event records always get a request detail object, even an empty one.
						// Top-level records get one only when the source has it.
						p2pDetail.transferRequestDetail = WalletTransferRequestDetailDAO()
						event.p2pList?.get(i)?.transferRequestDetail?.let { request ->
							p2pDetail.transferRequestDetail?.let {
								it.transferRequestId = request.transferRequestId
								it.transferRequestStatusId = request.transferRequestStatusId
								it.transferRequestTypeId = request.transferRequestTypeId
								it.transferRequestDateTime = request.transferRequestDateTime
							}
						}
						// -1 stands for a missing channel type.
						p2pDetail.channelTypeId = event.p2pList?.get(i)?.channelTypeId ?: -1
						// The authorized amount is always set equal to the transfer amount.
						p2pDetail.amountAuthorized = event.p2pList?.get(i)?.amount
						p2pDetail.amount = event.p2pList?.get(i)?.amount
						p2pDetail.currencyCode = event.p2pList?.get(i)?.currencyCode
						p2pDetail.transferDesc = event.p2pList?.get(i)?.transferDesc
						p2pDetail.trxRefNo = event.p2pList?.get(i)?.trxRefNo
						// A request detail on the source marks the transfer as debit; without one
						// it is credit.
						if (event.p2pList?.get(i)?.transferRequestDetail != null)
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeDebit.id
						else
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeCredit.id

						transaction.p2pDetail = p2pDetail
						transactionList.add(transaction)
					}
				}
			}
			dao.p2pList?.let { p2pList ->
				val size = p2pList.size
				for (i in 0 until size) {
					transaction = TransactionDAO()
					transaction.transactionStatusId =
						SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
					transaction.transactionTypeId =
						SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id
					transaction.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
					transaction.transactionId =
						generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + i

					val p2pDetail = WalletTransferDetailDAO().also { p2pDetail ->
						p2pDetail.userProfile = UserProfileDAO().also { userProfile ->
							userProfile.fullName = p2pList[i]?.userProfile?.fullName
							userProfile.mobileNo = p2pList[i]?.userProfile?.mobileNo
							userProfile.profileSettings = ProfileSettingsDAO().also { profileSettings ->
								profileSettings.walletId =
									p2pList[i]?.userProfile?.profileSettings?.walletId
							}
						}
						p2pList[i]?.transferRequestDetail?.let { request ->
							p2pDetail.transferRequestDetail =
								WalletTransferRequestDetailDAO().also { requestDetail ->
									requestDetail.transferRequestId = request.transferRequestId
									requestDetail.transferRequestStatusId = request.transferRequestStatusId
									requestDetail.transferRequestTypeId = request.transferRequestTypeId
									requestDetail.transferRequestDateTime = request.transferRequestDateTime
								}
						}
						p2pDetail.channelTypeId = p2pList[i]?.channelTypeId ?: -1
						p2pDetail.amountAuthorized = p2pList[i]?.amount
						p2pDetail.amount = p2pList[i]?.amount
						p2pDetail.currencyCode = p2pList[i]?.currencyCode
						p2pDetail.transferDesc = p2pList[i]?.transferDesc
						p2pDetail.transactionId = transaction.transactionId
						p2pDetail.trxRefNo = p2pList[i]?.trxRefNo
						if (p2pList[i]?.transferRequestDetail != null)
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeDebit.id
						else
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeCredit.id
					}
					transaction.p2pDetail = p2pDetail

					transactionList.add(transaction)
				}
			}
			// Written back so a newly created list is cached.
			transactionsByCard[cardId] = transactionList
			// Returns the last record built. When neither list has entries, this is the blank
			// record from the start, which was never added to the cache.
			return transaction
		} catch (e: ProcessingFailure) {
			// Only ProcessingFailure is turned into null; other exceptions propagate to the
			// caller.
			return null
		}
	}
}
