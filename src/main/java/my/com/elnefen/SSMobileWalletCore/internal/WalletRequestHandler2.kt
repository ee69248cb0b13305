package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO

/**
 * Holds wallet, merchant, transfer and session data for one instance; the companion keeps at most
 * one instance at a time.
 */
class WalletRequestHandler {

    companion object {
        // Singleton instance, read and written by the static accessors
        private var instance: WalletRequestHandler? = null
    }

    private var counter: Int = 0
    private var isCacheReady: Boolean = false
    private var isSessionActive: Boolean = false
    private var isRefreshing: Boolean = false
    /**
     * The nullable lists from here on can be null as well as empty, so readers have to handle
     * both.
     */
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var selectedWalletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var filteredMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var linkedWalletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var isDataLoaded: Boolean = false
    private var contactUserProfiles: ArrayList<UserProfileDAO>? = null
    /**
     * One Gson instance is built at construction and reused by this instance rather than built per
     * call.
     */
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    /**
     * Created empty and never reassigned, so it is never null, unlike the nullable lists above;
     * entries can still be added or replaced.
     */
    private val transactionsByKey: HashMap<String, List<TransactionDAO>> = HashMap()
    private val walletTransferEventDetails: ArrayList<WalletTransferEventDetailDAO> = ArrayList()
    /**
     * Declared var, so the whole map can be swapped out, but it starts empty and its declared type
     * never allows null.
     */
    private var notificationsByKey: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    /**
     * Each val from here down has no initializer, so it is assigned exactly once during
     * construction and never changes afterwards.
     */
    private val banks: List<BankDAO>
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private val defaultLimit: Int
    private val defaultText: String
    private val defaultLabel: String
    private val defaultLoginMode: SSMobileWalletCoreEnumType.LoginMode
    private val defaultEnabled: Boolean
    private val defaultVisible: Boolean
    private val defaultName: String
    private val defaultOption: DefaultOption
    private val defaultCode: String
    private val defaultFlag: Boolean
    private val defaultId: String
    private val defaultType: String
    private val defaultCount: Int
    private val defaultStatus: String
    private val defaultIndex: Int
    private val defaultAmount: String
    private val defaultDate: String
    private val defaultTime: String
    private val defaultMessage: String
    private val defaultTitle: String
    private val defaultDescription: String
    private val defaultReference: String
    private val defaultSelected: Boolean
    private val defaultValue: String
    /**
     * Non-null, unlike selectedWalletCard, so it is available even when no card is selected.
     */
    private val defaultWalletCard: WalletCardDAO
    private val defaultPartnerInfo: PartnerInfoDAO

}
