// Repeated members of WalletRequestSimulator (merged pieces of the simulation class declared the same
// member several times). One copy of each builds in WalletRequestSimulator.kt; these repeats are kept
// here, off the build (build/exclude.txt), as they stood.

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private val currencyCode: String

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private val banks: List<BankDAO>

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // loginMode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val loginMode = LoginModeNormal"
    private lateinit var loginMode: SSMobileWalletCoreEnumType.LoginMode

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // notificationMap: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashM"
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = hashMapOf()

    // allowTransfers: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowTransfers = true"
    private val allowTransfers: Boolean = false

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    // allowQrPayment: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowQrPayment = true"
    private val allowQrPayment: Boolean

    // referralCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val referralCode = StringDecoder.copyValueOf("", 33)"
    private val referralCode: String

    // authMode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val authMode = PaymentCodeType.DYNAMIC_DUITNOW"
    private val authMode: PaymentCodeType

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = arrayListOf()

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // deleteAll: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var deleteAll: Boolean = false"
    private var deleteAll: Boolean = false

    // appVersion2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion2 = StringDecoder.copyValueOf("", 2)"
    private val appVersion2: String

    // riskProfileEnabled: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileEnabled = StringDecoder.copyValueOf("", 82)"
    private val riskProfileEnabled: String

    // riskProfileRequestUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileRequestUrl = StringDecoder.copyValueOf("", 30)"
    private val riskProfileRequestUrl: String

    // riskProfileResponseUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileResponseUrl = StringDecoder.copyValueOf("", 45)"
    private val riskProfileResponseUrl: String

    // maxRetries: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val maxRetries = ProfileTypePersonal.id"
    private val maxRetries: Int

    // ekycRetryCounter: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var ekycRetryCounter: Int = 0"
    private var ekycRetryCounter: Int = 0

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private val countryCode: String

    // defaultProfileTypeId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val defaultProfileTypeId = ProfileTypePersonal.id"
    private val defaultProfileTypeId: Int

    // appId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appId = StringDecoder.copyValueOf("", 86)"
    private val appId: String

    // deviceId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val deviceId = StringDecoder.copyValueOf("", 105)"
    private val deviceId: String

    // appVersion2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion2 = StringDecoder.copyValueOf("", 2)"
    private val appVersion2: String

    // riskProfileEnabled: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileEnabled = StringDecoder.copyValueOf("", 82)"
    private val riskProfileEnabled: String

    // riskProfileRequestUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileRequestUrl = StringDecoder.copyValueOf("", 30)"
    private val riskProfileRequestUrl: String

    // riskProfileResponseUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileResponseUrl = StringDecoder.copyValueOf("", 45)"
    private val riskProfileResponseUrl: String

    // allowCardIssuance: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowCardIssuance = true"
  private val allowCardIssuance: Boolean

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
  private var otp: OtpDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
  private var walletCard: WalletCardDAO? = null

    // cachedWalletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val cachedWalletCard = WalletCardDAO().also {"
  private val cachedWalletCard: WalletCardDAO?

    // partnerInfo: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val partnerInfo = PartnerInfoDAO().also {"
  private val partnerInfo: PartnerInfoDAO?

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
  private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
  private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
  private var directSpendingModel: DirectSpendingModelDAO? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
  private var topUpModel: TopUpModelDAO? = null

    // advanceProfileThreshold: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val advanceProfileThreshold = ProfileTypePersonalAdvance.id"
  private val advanceProfileThreshold: String

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
  private val countryCode: String

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // allowQrPayment: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowQrPayment = true"
    private val allowQrPayment: Boolean

    // referralCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val referralCode = StringDecoder.copyValueOf("", 33)"
    private val referralCode: String?

    // defaultProfileTypeId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val defaultProfileTypeId = ProfileTypePersonal.id"
    private val defaultProfileTypeId: Int

    // appVersion2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion2 = StringDecoder.copyValueOf("", 2)"
    private val appVersion2: String?

    // riskProfileEnabled: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileEnabled = StringDecoder.copyValueOf("", 82)"
    private val riskProfileEnabled: String?

    // riskProfileRequestUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileRequestUrl = StringDecoder.copyValueOf("", 30)"
    private val riskProfileRequestUrl: String?

    // riskProfileResponseUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val riskProfileResponseUrl = StringDecoder.copyValueOf("", 45)"
    private val riskProfileResponseUrl: String?

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String?, List<TransactionDAO>>()

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    // initialized: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var initialized: Boolean = false"
    private var initialized= false

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>?= null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO?= null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO> ?= null

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: List<FavouriteDetailDAO> ?= null

    // notificationMap: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashM"
    private var notificationMap = HashMap<String, ArrayList<NotificationDAO>>()

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private val countryCode = ""

    // userProfileList: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfileList: ArrayList<UserProfileDAO>? = null"
    private var userProfileList: ArrayList<UserProfileDAO>? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private lateinit var currencyCode: String

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // favouriteDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favouriteDetails: List<FavouriteDetailDAO>? = null"
    private var favouriteDetails: MutableList<FavouriteDetailDAO>? = null

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: MutableList<TransferDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: MutableList<ProxyDAO>

    // authMode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val authMode = PaymentCodeType.DYNAMIC_DUITNOW"
    private val authMode: PaymentCodeType

    // channelName: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val channelName = StringDecoder.copyValueOf("", 78)"
    private val channelName: String

    // allowOffline: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowOffline = true"
    private val allowOffline: Boolean

    // ekycRetryCounter: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var ekycRetryCounter: Int = 0"
    private var ekycRetryCounter: Int = 0

    // deleteAll: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var deleteAll: Boolean = false"
    private var deleteAll: Boolean = false

    // isRefreshing: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var isRefreshing = false"
    private var isRefreshing: Boolean = false

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // secondaryMerchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap<String, List<TransactionDAO>>()

    // notificationMap: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashM"
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private val banks: List<BankDAO>

    // favouriteDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favouriteDetails: List<FavouriteDetailDAO>? = null"
    private var favouriteDetails: List<FavouriteDetailDAO>? = null

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: List<TransferDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: List<ProxyDAO>? = null

    // maxRetries: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val maxRetries = ProfileTypePersonal.id"
    private val maxRetries: Int

    // appVersion: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion = StringDecoder.copyValueOf("", 71)"
    private val appVersion: String?

    // channelName: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val channelName = StringDecoder.copyValueOf("", 78)"
    private val channelName: String?

    // referralCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val referralCode = StringDecoder.copyValueOf("", 33)"
    private val referralCode: String?

    // partnerInfo: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val partnerInfo = PartnerInfoDAO().also {"
    private val partnerInfo: PartnerInfoDAO?

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // gson: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclu"
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO?> = ArrayList()

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: List<FavouriteDetailDAO>? = null

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: List<TransferDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: List<ProxyDAO>? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // userSessionCreatedData: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSessionCreatedData: UserSessionCreatedDataDAO? = null"
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // secondaryMerchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // notificationMap: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashM"
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private val countryCode: String

    // appVersion2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion2 = StringDecoder.copyValueOf("", 2)"
    private val appVersion2: String

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null //This will hold the cached wallet cards

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>() //This will hold the cached transaction lists

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null //This will hold the cached spending model

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: List<TransferDetailDAO>? = null

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private val countryCode: String

    // appId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appId = StringDecoder.copyValueOf("", 86)"
    private val appId: String?

    // appVersion2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion2 = StringDecoder.copyValueOf("", 2)"
    private val appVersion2: String?

    // addressRegex: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val addressRegex = StringDecoder.copyValueOf("", 104)"
    private val addressRegex: String?

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private lateinit var currencyCode: String

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private var banks: List<BankDAO>? = null

    // baseUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val baseUrl = StringDecoder.copyValueOf("", 55)"
    private var baseUrl: String? = null

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private var countryCode: String? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // favouriteDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favouriteDetails: List<FavouriteDetailDAO>? = null"
    private var favouriteDetails: List<FavouriteDetailDAO>? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, List<TransactionDAO>?>()

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList<WalletTransferEventDetailDAO>()

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private val currencyCode: String? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // merchantDetails2: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private val currencyCode: String?

    // advanceProfileThreshold: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val advanceProfileThreshold = ProfileTypePersonalAdvance.id"
    private val advanceProfileThreshold: String?

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
	private var otp: OtpDAO? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
	private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // gson: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclu"
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private val currencyCode: String?

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // userSessionCreatedData: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSessionCreatedData: UserSessionCreatedDataDAO? = null"
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private val banks: List<BankDAO>

    // allowQrPayment: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowQrPayment = true"
    private val allowQrPayment: Boolean

    // billPaymentDetailList: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null

    // userProfileList: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfileList: ArrayList<UserProfileDAO>? = null"
    private var userProfileList: ArrayList<UserProfileDAO>? = null

    // counter: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var counter: Int = 0"
    private var counter: Int = 0

    // isRefreshing: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var isRefreshing = false"
    private var isRefreshing: Boolean = false

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    /**
     * The nullable lists from here on can be null as well as empty, so readers have to handle
     * both.
     */
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // userSessionCreatedData: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSessionCreatedData: UserSessionCreatedDataDAO? = null"
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // merchantGroups: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantGroups: ArrayList<MerchantGroupDAO>? = null"
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // gson: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclu"
    /**
     * One Gson instance is built at construction and reused by this instance rather than built per
     * call.
     */
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    /**
     * Each val from here down has no initializer, so it is assigned exactly once during
     * construction and never changes afterwards.
     */
    private val banks: List<BankDAO>

    // favouriteDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favouriteDetails: List<FavouriteDetailDAO>? = null"
    private var favouriteDetails: List<FavouriteDetailDAO>? = null

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: List<TransferDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: List<ProxyDAO>? = null

    // defaultWalletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val defaultWalletCard: WalletCardDAO?"
    /**
     * Non-null, unlike selectedWalletCard, so it is available even when no card is selected.
     */
    private val defaultWalletCard: WalletCardDAO

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards : ArrayList<WalletCardDAO>? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel:  PreAuthModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel:DirectSpendingModelDAO? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    // batchSize: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val batchSize = 10"
    private val batchSize = config.batchSize

    // allowQrPayment: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowQrPayment = true"
    private val allowQrPayment = config.allowQrPayment

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = HashMap()

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    // baseUrl: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val baseUrl = StringDecoder.copyValueOf("", 55)"
    private val baseUrl: String

    // appVersion: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion = StringDecoder.copyValueOf("", 71)"
    private val appVersion: String

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // userSessionCreatedData: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSessionCreatedData: UserSessionCreatedDataDAO? = null"
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = hashMapOf()

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private var currencyCode: String? = null

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()

    // addressRegex: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val addressRegex = StringDecoder.copyValueOf("", 104)"
    private val addressRegex: String

    // allowQrPayment: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val allowQrPayment = true"
    private val allowQrPayment: Boolean

    // appVersion: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appVersion = StringDecoder.copyValueOf("", 71)"
    private val appVersion: String

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    /** In-memory list of wallet cards. */
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    // ekycRetryCounter: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var ekycRetryCounter: Int = 0"
    private var ekycRetryCounter: Int = 0

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // otp: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var otp: OtpDAO? = null"
    private var otp: OtpDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private val banks: List<BankDAO> = ArrayList()

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: List<FavouriteDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: List<ProxyDAO> = ArrayList()

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private lateinit var banks: List<BankDAO>

    // transferDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var transferDetails = mutableListOf("
    private var transferDetails: List<TransferDetailDAO>? = null

    // proxies: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var proxies = mutableListOf("
    private var proxies: List<ProxyDAO>? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private lateinit var currencyCode: String

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private lateinit var countryCode: String

    // transactionsByCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()"
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap()

    // favourites: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var favourites = mutableListOf("
    private var favourites: List<FavouriteDetailDAO>? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = ArrayList<WalletCardDAO>()

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // topUpModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var topUpModel: TopUpModelDAO? = null"
    private var topUpModel: TopUpModelDAO? = null

    // userProfiles: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfiles: ArrayList<UserProfileDAO>? = null"
    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // banks: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val banks = mutableListOf("
    private val banks: List<BankDAO> = ArrayList()

    // transferEvents: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()"
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    // merchantCategories: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null"
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    // merchantDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var merchantDetails: ArrayList<MerchantDetailDAO>? = null"
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    // userProfileList: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userProfileList: ArrayList<UserProfileDAO>? = null"
    private var userProfileList: ArrayList<UserProfileDAO>? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // countryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val countryCode = StringDecoder.copyValueOf("", 78)"
    private val countryCode: String

    // currencyCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val currencyCode = StringDecoder.copyValueOf("", 60)"
    private val currencyCode: String

    // appId: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val appId = StringDecoder.copyValueOf("", 86)"
    private val appId: String

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    private var userSession: UserSessionCreatedDataDAO? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // walletTransferModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletTransferModel: WalletTransferModelDAO? = null"
    private var walletTransferModel: WalletTransferModelDAO? = null

    // boundCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var boundCards: ArrayList<WalletCardDAO>? = null"
    private var boundCards: ArrayList<WalletCardDAO>? = null

    // billPaymentDetails: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null"
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // preAuthModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var preAuthModel: PreAuthModelDAO? = null"
    private var preAuthModel: PreAuthModelDAO? = null

    // walletCards: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCards: ArrayList<WalletCardDAO>? = null"
    private var walletCards: ArrayList<WalletCardDAO>? = null

    // withdrawalModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var withdrawalModel: WithdrawalModelDAO? = null"
    private var withdrawalModel: WithdrawalModelDAO? = null

    // directSpendingModel: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var directSpendingModel: DirectSpendingModelDAO? = null"
    private var directSpendingModel: DirectSpendingModelDAO? = null

    // walletCard: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCard: WalletCardDAO? = null"
    private var walletCard: WalletCardDAO? = null

    // userSession: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var userSession: UserSessionCreatedDataDAO? = null"
    /**
     * Cached user session data
     */
    private var userSession: UserSessionCreatedDataDAO? = null

    // walletCardList: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private var walletCardList: ArrayList<WalletCardDAO>? = null"
    private var walletCardList: ArrayList<WalletCardDAO>? = null

    // mCountryCode: a repeat; the copy that builds is the declaration at WalletRequestSimulator.kt "private val mCountryCode = countryCode"
    private val mCountryCode: String?

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
  companion object {
  }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        private var instance: WalletRequestSimulator? = null
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        @JvmStatic
        private var instance: WalletRequestSimulator? = null
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        private var instance: WalletRequestSimulator? = null
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        // Singleton instance, read and written by the static accessors
        private var instance: WalletRequestHandler? = null
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        private var instance: WalletRequestHandler? = null
    }

    // A repeated companion object (one companion builds in WalletRequestSimulator.kt; its other members moved there)
    companion object {
        private var instance: WalletRequestHandler? = null

        @JvmStatic
        fun getInstance(): WalletRequestHandler? {
            return instance
        }
    }

    // The state of the simulation once more, without values, under names another piece gave it (auth_mode = loginMode, configEnabled = allowTransfers, configVisible = allowQrPayment, serviceHelper = authMode, configId = channelName, configRequired = allowOffline, configName = countryCode, configType = currencyCode, configCount = defaultProfileTypeId, configCode = profileLabel, configLevel = maxRetries, configLabel = appId, configStatus = deviceId, configVersion = appVersion2, configDescription = addressRegex, configCategory/configReference/configTag = riskProfileEnabled/RequestUrl/ResponseUrl, configActive = allowCardIssuance, configTitle = advanceProfileThreshold, defaultWalletCard = cachedWalletCard): the copy that builds is the valued one ("Mock ..." declarations)
    private val auth_mode: SSMobileWalletCoreEnumType.LoginMode?
    private val configEnabled: Boolean
    private val configVisible: Boolean
    private val serviceHelper: CoreServiceHelper?
    private val configId: String?
    private val configRequired: Boolean
    private val configName: String?
    private val configType: String?
    private val configCount: Int
    private val configCode: String?
    private val configLevel: Int
    private val configLabel: String?
    private val configStatus: String?
    private val configVersion: String?
    private val configDescription: String?
    private val configCategory: String?
    private val configReference: String?
    private val configTag: String?
    private val configActive: Boolean
    private val configTitle: String?
    private val defaultWalletCard: WalletCardDAO?

    // The state of the simulation once more, without values, under names another piece gave it (defaultLimit = batchSize, defaultText = baseUrl, defaultLabel = appVersion, defaultLoginMode = loginMode, defaultEnabled = allowTransfers, defaultVisible = allowQrPayment, defaultName = referralCode, defaultOption = authMode, defaultCode = channelName, defaultFlag = allowOffline, defaultId = countryCode, defaultType = currencyCode, defaultCount = defaultProfileTypeId, defaultStatus = profileLabel, defaultIndex = maxRetries, defaultAmount = appId, defaultDate = deviceId, defaultTime = appVersion2, defaultMessage = addressRegex, defaultTitle/defaultDescription/defaultReference = riskProfileEnabled/RequestUrl/ResponseUrl, defaultSelected = allowCardIssuance, defaultValue = advanceProfileThreshold, defaultPartnerInfo = partnerInfo): the copy that builds is the valued one ("Mock ..." declarations)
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
    private val defaultPartnerInfo: PartnerInfoDAO

    // allowTransfers under another name (no value): the copy that builds is "private val allowTransfers = true"
    private val autoGenerateTransfers: Boolean

    // profileLabel under another name (no value): the copy that builds is the valued profileLabel
    private val appName: String?

    // profileLabel under another name (no value): the copy that builds is the valued profileLabel
    private val resourcePath: String

    // riskProfileEnabled under another name (no value): the copy that builds is the valued riskProfileEnabled
    private val riskProfile: String

    // currencyCode under another name (no value): the copy that builds is the valued currencyCode
    private val walletCurrencyCode: String

    // The state of the simulation once more, under the names a third piece gave it (mCountryCode = countryCode, mAllowTransfers = allowTransfers, mReferralCode = referralCode, mAppVersion = appVersion, mRegionCode = profileLabel, mMaxRetries = maxRetries, mAppId = appId, mAddressRegex = deviceId, mAppVersionTwo = appVersion2, mParameterValue = addressRegex, mAllowCardIssuance = allowCardIssuance, mAdvanceProfileThreshold = advanceProfileThreshold, mPartnerInfo = partnerInfo; the pieces agree on these: parameter 105 is profileLabel, 448 appVersion2, 449 addressRegex, and the address character rule is deviceId): the copies that build are the valued ones ("Mock ..." declarations)
    private val mCountryCode = countryCode
    private val mAllowTransfers: Boolean
    private val mReferralCode: String?
    private val mAppVersion: String?
    private val mRegionCode: String?
    private val mMaxRetries: Int
    private val mAppId: String?
    private val mAddressRegex: String?
    private val mAppVersionTwo: String?
    private val mParameterValue: String?
    private val mAllowCardIssuance: Boolean
    private val mAdvanceProfileThreshold: String?
    private val mPartnerInfo: PartnerInfoDAO

