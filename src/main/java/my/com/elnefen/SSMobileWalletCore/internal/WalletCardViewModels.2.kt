package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class WalletCardViewModels : ViewModel() {
    internal class WalletCardViewModel(
        val intent: Intent
    ) : ViewModel() {
        var walletCardModel: SSWalletCardModelVO?

        private val errorLiveData = MutableLiveData<SSError>()
        private val loadingLiveData = MutableLiveData<Boolean?>()
        private val routingLiveData = MutableLiveData<SSRoutingVO>()

        var limitTitle: String? = null
        var limitMessage: String? = null

        val routingResult: LiveData<SSRoutingVO>?
            get() {
                val a = try {
                    routingLiveData
                } catch (e: WalletStateException3) {
                    null
                }
                return a
            }

        val errorResult: LiveData<SSError>?
            get() {
                val a = try {
                    errorLiveData
                } catch (e: WalletStateException3) {
                    return null
                }
                return a
            }

        val loadingResult: LiveData<Boolean?>?
            get() {
                val a = try {
                    loadingLiveData
                } catch (e: WalletStateException3) {
                    return null
                }
                return a
            }

        init {
            val extras = intent.extras
            this.walletCardModel = if (extras != null) {
                val serializableExtra: Serializable? = extras.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.getSerializable(
                            StringDecoder.copyValueOf("", 8),
                            SSWalletCardModelVO::class.java
                        )
                    } else {
                        this.getSerializable(StringDecoder.copyValueOf("", 8)) as? SSWalletCardModelVO
                    }
                }
                serializableExtra as SSWalletCardModelVO?
            } else {
                null
            }
        }

        val isWithinLimits: Boolean
            get() {
                var i = try {
                    var result = true
                    walletCardModel?.let {
                        it.accountSettingsList?.let { list ->
                            for (settings in list) {
                                val converted: Int = settings.newSpendingLimit?.toInt() ?: 0
                                if (converted < (settings.minAmountLimit?.toInt() ?: 0)) {
                                    if (settings.accountSettingsType == AccountSettingsType.MaxTransactionSpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessTrxSpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE)
                                    } else if (settings.accountSettingsType == AccountSettingsType.MaxDailySpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessDailySpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE)
                                    } else if (settings.accountSettingsType == AccountSettingsType.MaxMonthlySpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessMonthlySpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE)
                                    }
                                    limitMessage = AmountFormatter().formatAmount(settings.minAmountLimit, ErrorMessageFormatter.getCurrencyCode(), true)
                                    return false
                                }
                            }
                        }
                    }
                    result
                } catch (e: WalletStateException3) {
                    return false
                }
                return i
            }

        fun updateSpendingLimit(accountSettings: SSWalletAccountSettingsVO) {
            try {
                walletCardModel?.apply {
                    val settings: SSWalletAccountSettingsVO? = accountSettingsList?.firstOrNull { accountSettings.accountSettingsType == it.accountSettingsType }
                    settings?.newSpendingLimit = accountSettings.newSpendingLimit
                }
            } catch (e: WalletStateException3) {
            }
        }

        fun submitWallet(activity: Activity) {
            loadingLiveData.value = true

            val walletCardVO = SSWalletCardVO()
            walletCardVO.walletAccountNo = walletCardModel?.selectedWalletCard?.walletAccountNo

            val walletCardModelVo = SSWalletCardModelVO()
            with(walletCardModelVo) {
                walletId = WalletSessionHolder.getInstance().authToken
                selectedWalletCard = walletCardVO
                accountSettings = walletCardModel?.accountSettingsList?.first()
            }

            try {
                WalletSdkController.actions.updateAccountSettings(activity, walletCardModelVo, object : SSWalletSdkListener {
                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            loadingLiveData.value = false
                            routingLiveData.value = SSRoutingVO(2037, null)
                            WalletSdkHolder.getInstance().walletSdkListener?.onResponseCompleted(response)
                        } catch (e: WalletCallbackException) {
                        }
                    }

                    override fun onError(error: SSError?) {
                        loadingLiveData.value = false
                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            errorLiveData.value = error
                        }
                    }

                    override fun onSubmitRequest(eventCode: String?, eventData: String?): String? {
                        return WalletSdkHolder.getInstance().walletSdkListener?.onSubmitRequest(eventCode, eventData)
                    }
                })
            } catch (e: Exception) {
                loadingLiveData.value = false
                errorLiveData.value = SSError(
                    StringDecoder.copyValueOf("", 63),
                    SSErrorType.SSErrorTypeBusiness,
                    "",
                    null,
                    e.message,
                    null,
                    null
                )
            }
        }
    }

    internal class WalletCardViewModelFactory(
        val intent: Intent
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val t = try {
                WalletCardViewModel(intent) as T
            } catch (e: WalletStateException3) {
                return null as T
            }
            return t
        }
    }
}
