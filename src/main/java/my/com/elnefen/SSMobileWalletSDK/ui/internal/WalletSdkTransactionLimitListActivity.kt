/*
 * Shows a sectioned list of transaction-limit rows built by the view model, and on a row tap asks
 * the view model's requestCdcvm step to run before the row's tag and title are handed to
 * applyLimitSelection. The view model is created from the launching intent and reports back
 * through three LiveData streams. Loading values drive a shared loading dialog, errors become a
 * single-button alert, and routing events are mapped by activity code to the next screen. onCreate
 * attaches these observers before it builds the adapter.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.CardLimitViewModels
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.RowViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SectionedAdapter
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsRowViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.TransactionLimitListBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSectionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class WalletSdkTransactionLimitListActivity : SSCustomUIAppBaseActivity() {
    /**
     * Inflated lazily with the activity's layoutInflater. Its first access is
     * setContentViewWithAnimation in onCreate, after super.onCreate has run.
     */
    private val binding: TransactionLimitListBinding by lazy { inflateBinding(this) }
    /**
     * ViewModelProvider is scoped to this activity, so the same instance survives configuration
     * changes. The factory receives the launching intent.
     */
    private val viewModel: CardLimitViewModels.CardLimitViewModel by lazy {
        createViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(binding.root, false)
        super.setNavButtonsVisibility(true, false)
        super.setTitle(resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_LIMIT))
        observeViewModel()
        setupRecycler()
    }

    private fun setupRecycler() {
        // The sections are copied into a mutable list typed with nullable elements to match the
        // list SectionedAdapter takes.
        val sections = viewModel.buildLimitSections().toMutableList<SSSectionModelVO?>()
        val adapter = object : SectionedAdapter<SSSingleRowModelVO>(sections) {
            override fun createItemViewHolder(parent: android.view.ViewGroup, type: Int): ItemViewHolder<*> {
                // View type 1 gets the card-settings row holder with its last flag false. Any
                // other type, such as 0 or 2, falls back to the plain row holder with the flag
                // true.
                val row = if (type == 1) {
                    CardSettingsRowViewHolder(this@WalletSdkTransactionLimitListActivity, this, parent, false)
                } else {
                    RowViewHolder(this@WalletSdkTransactionLimitListActivity, this, parent, true)
                }
                return row
            }

            // Each adapter callback forwards to an extension function declared on the adapter
            // type, so those functions run with the adapter as receiver.
            override fun onItemToggled(item: SSSingleRowModelVO, selected: Boolean) {
                setRowSelected(item, selected)
            }

            // A tap does not navigate directly; onRowClicked first goes through the view model's
            // requestCdcvm.
            override fun handleItemSelected(item: SSSingleRowModelVO) {
                onRowClicked(item)
            }

            override fun handleItemRemoved(item: SSSingleRowModelVO) {
                validateRow(item)
            }
        }
        // A vertical linear list with the default add, remove and change animations.
        binding.transactionLimitRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.transactionLimitRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.transactionLimitRecyclerView.adapter = adapter
    }

    private fun SectionedAdapter<SSSingleRowModelVO>.setRowSelected(
        item: SSSingleRowModelVO,
        selected: Boolean,
    ) {

    }

    private fun SectionedAdapter<SSSingleRowModelVO>.validateRow(row: SSSingleRowModelVO) {

    }

    private fun SectionedAdapter<SSSingleRowModelVO>.onRowClicked(row: SSSingleRowModelVO) {
        // launchRow is passed as a callback, so the row is applied only if and when requestCdcvm
        // invokes it. The qualified this is needed because the receiver here is the adapter, not
        // the activity.
        this@WalletSdkTransactionLimitListActivity.viewModel.requestCdcvm(this@WalletSdkTransactionLimitListActivity) {
            launchRow(this@WalletSdkTransactionLimitListActivity, row)
        }
    }

    private fun launchRow(
        activity: WalletSdkTransactionLimitListActivity,
        row: SSSingleRowModelVO,
    ) {
        // Only rowTag and rowTitle are passed on from the row, together with the activity.
        activity.viewModel.applyLimitSelection(row.rowTag, row.rowTitle, activity)
    }

    /**
     * Closes the screen without setting a result.
     */
    override fun btnBackOnClicked(view: android.view.View?) {
        finish()
    }

    private fun observeViewModel() {
        // The observers are bound to this activity's lifecycle. With the safe call, a null
        // LiveData from the view model is simply not observed.
        viewModel.loadingLiveData?.observe(this) { toggleLoading(this, it) }
        viewModel.errorLiveData?.observe(this) { error -> showError(error) }
        viewModel.routingLiveData?.observe(this) { route -> handleRouting(this, route) }
    }

    companion object {
        private fun inflateBinding(activity: WalletSdkTransactionLimitListActivity): TransactionLimitListBinding =
            TransactionLimitListBinding.inflate(activity.layoutInflater)

        private fun createViewModel(activity: WalletSdkTransactionLimitListActivity): CardLimitViewModels.CardLimitViewModel =
            ViewModelProvider(
                activity,
                CardLimitViewModels.IntentViewModelFactory(activity.intent),
            ).get(CardLimitViewModels.CardLimitViewModel::class.java)

        private fun toggleLoading(
            activity: WalletSdkTransactionLimitListActivity,
            isLoading: Boolean?,
        ) {
            // Only an explicit true shows the dialog; false and null both dismiss it.
            if (isLoading == true) {
                LoadingDialog.showLoading(activity, R.style.SSFadeInOutAnim)
            } else {
                LoadingDialog.dismissDialog()
            }
        }

        private fun showError(error: SSError?) {
            if (error != null) {
                // The code is appended unless the message already contains it. For example,
                // message "Failed (E01)" with code "E01" is shown as is, while "Failed " with
                // "E01" becomes "Failed E01".
                val message =
                    if (error.message?.contains(error.code) == true) {
                        error.message
                    } else {
                        "${error.message}${error.code}"
                    }
                // The alert uses the context held by WalletSdkHolder, not this activity. Its title
                // and button text are resolved through that same context and become null when that
                // context is null. It has one action and request code 1000.
                PlatformAlertDialogManager.show(
                    ctx = WalletSdkHolder.getInstance().context,
                    listener = object : SizeChangeListener {
                        override fun onSizeChanged(width: Int, height: Int) {
                        }
                    },
                    dialogType = AlertDialogType.AlertDialogTypeSingleAction,
                    requestCode = 1000,
                    title =
                        WalletSdkHolder
                            .getInstance()
                            .context
                            ?.resources
                            ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
                    msg = message,
                    positiveTitle =
                        WalletSdkHolder
                            .getInstance()
                            .context
                            ?.resources
                            ?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                    negativeTitle = null,
                )
            }
        }

        private fun handleRouting(
            activity: WalletSdkTransactionLimitListActivity,
            route: SSRoutingVO?,
        ) {
            // A route is acted on only when both the route and its activityCode are non-null.
            if (route != null) {
                val code = route.activityCode
                if (code != null) {
                    activity.routeToScreen(code, route.intent)
                }
            }
        }
    }

    fun routeToScreen(
        activityCode: Int,
        intent: android.content.Intent?,
    ) {
        // Only code 2075 is handled; any other code is ignored.
        when (activityCode) {
            2075 -> {
                val nextIntent = android.content.Intent(this, WalletSdkTransactionLimitActivity::class.java)
                // Extras are forwarded only when an incoming intent exists. On API 33 and up the
                // card model is read with the type-checked getSerializable; below that a safe cast
                // is used, so a value of another type becomes null.
                intent?.let {
                    nextIntent.putExtra(
                        StringDecoder.copyValueOf("", 29),
                        it.extras?.let { extras ->
                            val key = StringDecoder.copyValueOf("", 58)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extras.getSerializable(key, SSWalletCardModelVO::class.java)
                            } else {
                                extras.getSerializable(key) as? SSWalletCardModelVO
                            }
                        },
                    )
                    // A string extra from the incoming intent is copied across under a separate
                    // key.
                    nextIntent.putExtra(
                        StringDecoder.copyValueOf("", 28),
                        it.getStringExtra(StringDecoder.copyValueOf("", 17)),
                    )
                }
                // The next screen is launched for a result with the same code 2075.
                callForActivityResultLauncher(nextIntent, activityCode)
            }
        }
    }
}
