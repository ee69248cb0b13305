/*
 * Collects a user's identity and address details for wallet registration, enables the submit
 * button only when every required input passes its checks, and sends the form to the account view
 * model. Every text field and the agreement toggle feed one check that restyles the next button.
 * Submission shows a progress dialog that the view model's operation state hides again. If
 * submission fails, the failure is logged as an event, and one specific error code leads to a
 * confirm dialog that closes the activity. The document type, nationality and birth date are kept
 * in fields that pickers update and that the submission reads.
 */
package cn.com.jallatec.module_wallet.ui

import com.kunminx.architecture.ui.callback.observeInFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.RealAuthenticationBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.SinglePickerDialog
import cn.com.jallatec.module_base.fragment.TimePickerDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_wallet.entity.CountryEntity
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import reactivecircus.flowbinding.android.widget.textChanges
import java.util.Calendar
import java.util.Date

class RealAuthenticationFragment : BaseVMFragment<RealAuthenticationBinding>() {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RealAuthenticationBinding = RealAuthenticationBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * operation state.
     */
    private val userViewModel by activityViewModels<AccountViewModel> {
        MyViewModelFactory(
            AccountViewModel::class.java,
            null
        )
    }
    private val walletViewModel by activityViewModels<WalletViewModel> {
        MyViewModelFactory(
            WalletViewModel::class.java,
            null
        )

    }

    /**
     * Birth date in epoch milliseconds, null until the date picker returns; submission then sends
     * an empty birthday string.
     */
    private var currentBirth: Long? = null

    /**
     * Starts false so the non-null assertion in the policy toggle always has a value to invert.
     */
    private val isAgreePolicy = MutableLiveData(false)

    /**
     * Defaults to Malaysia; choosing the identity card resets it here, while choosing passport
     * keeps whatever the country picker last set.
     */
    internal var selectCountry =
        CountryEntity("Malaysia", "MY", "458", "+60")
    internal var selectCurrentType =
        SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC


    /**
     * Index 0 maps to NRIC and index 1 to passport in the type selection handler, so the order
     * must match that branch.
     */
    internal val idItems = arrayOf("Identity Card", "Passport")

    private val codeKey: String? by lazy {
        requireActivity().intent.getStringExtra("codeKey")
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionNext.setOnClickListener {
            // Fields are read at click time, not from the combined text flows, so the latest text
            // is always sent.
            val email = binding.etEmail.text.toString()
            val userName = binding.etFullName.text.toString()
            val userId = binding.etIdCard.text.toString()
            val city = binding.etCity.text.toString()
            val line1 = binding.etLine1.text.toString()
            val line2 = binding.etLine2.text.toString()
            val postcode = binding.etPostcode.text.toString()
            val birthDay = currentBirth?.let {
                TimeUtils.toDateStr(it, "dd-MM-yyyy")
            }
            val state = binding.tvState.text.toString()
            // Falls back to an empty mobile number when there is no current user.
            val phoneNumber = currentUser()?.mobilePhone ?: ""

            // The progress dialog shown here is dismissed by the operationState observer
            // registered further down, not by this block.
            showDialog(true, launch({
                userViewModel.registerContinue(
                    mobile = phoneNumber,
                    countryCode = "MY",
                    email = email.trim(),
                    fullName = userName.trim(),
                    nickName = "",
                    birthday = birthDay ?: "",
                    state = state,
                    city = city,
                    line1 = line1,
                    line2 = line2,
                    postCode = postcode,
                    idCard = userId.trim(),
                    nationalityCountryCode = selectCountry.alpha2Code,
                    icType = selectCurrentType
                )

            }, error = {
                val type = AtlasCore.walletManager.userProfile?.profileType
                val walletLevel = when (type) {
                    // Maps the wallet profile type to the level string logged with the failure
                    // event; any other or missing profile logs "0".
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> "1"
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> "2"
                    else -> "0"
                }

                insertEvent(buildEvent(
                    "Wallet_Wallet_Register",
                    mapOf(
                        "country" to "MY",
                        "walletId" to (AtlasCore.walletManager.walletId ?: ""),
                        "walletLevel" to walletLevel,
                        "status" to "1",
                        "failedReason" to (it.message ?: "")
                    )
                ))
                if (it is SSError && it.code == "81001") {
                    // Suspends until the fragment is at least resumed, so the dialog is not
                    // committed while the fragment is stopped in the background.
                    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                        // Both buttons finish the activity, so after this error the user cannot
                        // stay on the form.
                        DefaultConfirmDialog(this).apply {
                            setTitle(it.message ?: "")
                            setRightText(this@RealAuthenticationFragment.resources.getString(R.string.confirm))
                            setLeftClick {
                                requireActivity().finish()
                            }
                            setRightClick {
                                requireActivity().finish()
                            }
                        }.show(childFragmentManager)
                    }
                    // The error callback returns true only for this error code and false for every
                    // other failure.
                    true
                } else {
                    false
                }
            }))

        }
        binding.actionPolicy.setOnClickListener {
            // Flips the flag; the observer on isAgreePolicy then reruns checkEnable.
            isAgreePolicy.value = !isAgreePolicy.value!!
            binding.actionPolicy.isSelected = isAgreePolicy.value ?: false
        }
        // Initial limit matches the NRIC default, which checkId requires to be exactly 12
        // characters.
        binding.etIdCard.filters = arrayOf(InputFilter.LengthFilter(12))
        binding.tvCertificationType.text = idItems[0]
        binding.typeName.text = idItems[0]

        binding.tvCountryType.text = selectCountry.name
        binding.icCertificationType.setOnClickListener {
            launch {
                // If the dialog is cancelled, the coroutine is cancelled inside selectIdType and
                // nothing below runs, so the previous type stays.
                val pos = selectIdType()
                if (pos == 0) {
                    binding.typeName.setHint(R.string.ic_tip)
                    // Identity card numbers are capped at 12 characters and nationality is forced
                    // back to Malaysia with the country picker hidden.
                    binding.etIdCard.filters = arrayOf(InputFilter.LengthFilter(12))
                    binding.icCountryType.visibility = View.GONE
                    selectCountry =
                        CountryEntity("Malaysia", "MY", "458", "+60")
                    selectCurrentType =
                        SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC
                } else {
                    binding.typeName.setHint(R.string.passport_tip)
                    // Passports allow up to 13 characters; checkId accepts 7 or more, so valid
                    // lengths are 7 to 13.
                    binding.etIdCard.filters = arrayOf(InputFilter.LengthFilter(13))
                    binding.icCountryType.visibility = View.VISIBLE
                    selectCurrentType =
                        SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport
                }
                binding.icLayout.visibility = View.VISIBLE

                binding.typeName.text = idItems[pos]
                binding.tvCertificationType.text = idItems[pos]
                // Rechecks because switching type changes the length rule in checkId without
                // changing the text.
                checkEnable()
            }


        }
        binding.icCountryType.setOnClickListener {
            // The chosen country comes back through the getNavigationResult observer below.
            SelectCountryFragment.start(findNavController())
        }
        binding.actionBirthday.setOnClickListener {
            // The picker opens on today's date unless a birth date was already chosen.
            var day = TimeUtils.getCurDay()
            var month = TimeUtils.getCurMonth()
            var year = TimeUtils.getCurYear()
            try {
                currentBirth?.let {
                    day = TimeUtils.getDateDay(it)
                    month = TimeUtils.getDateMonth(it)
                    year = TimeUtils.getDateYear(it)
                }
            } catch (e: Exception) {

            }

            TimePickerDialog(this).apply {
                show(childFragmentManager, day, month, year) {
                    val selectCalendar = Calendar.getInstance()
                    // The picker result is read as day at index 0, 1-based month at index 1 and
                    // year at index 2; the month is lowered by one because Calendar months start
                    // at 0. Hours and minutes keep the current time of day from getInstance.
                    selectCalendar.set(it[2], it[1] - 1, it[0])
                    val timeInMills = selectCalendar.timeInMillis
                    if (currentBirth != timeInMills) {
                        currentBirth = timeInMills
                        val selectCalendar = Calendar.getInstance().apply {
                            time = Date(timeInMills)
                        }
                        // Shows the date as day, English month name and year, for example 5 March
                        // 1990; this text change also reaches checkEnable through the combined
                        // flows.
                        binding.tvBirthday.text = selectCalendar.get(Calendar.DAY_OF_MONTH)
                            .toString() + " " + TimeUtils.getDateMonthForEn(timeInMills) + " " + selectCalendar.get(
                            Calendar.YEAR
                        )
                    }
                }
            }
        }
        binding.llState.click {
            // The state list comes from a string array resource; the chosen entry is only shown in
            // tvState and read back at submission, and it takes no part in checkEnable.
            val local = resources.getStringArray(cn.com.jallatec.module_wallet.R.array.wallet_address_state_list)
                .toList()
            SinglePickerDialog(
                this,
                getString(R.string.choose_the_state),
                local
            ).apply {
                show(childFragmentManager) {
                    binding.tvState.text = it
                }

            }
        }
        // Any emission of the operation state hides the progress dialog opened by the next button,
        // on success and on failure alike.
        userViewModel.operationState.observeInFragment(this) {
            showDialog(false)
        }
        isAgreePolicy.observe(this) { checkEnable() }

        // Each text flow emits its current text when collected, so the check also runs once at
        // start; the combined value is ignored and only the side effect matters. The collection
        // lives in lifecycleScope.
        combine(
            binding.etEmail.textChanges(),
            binding.etFullName.textChanges(),
            binding.etIdCard.textChanges(),
            binding.etLine1.textChanges(),
            binding.etLine2.textChanges(),
            binding.etPostcode.textChanges(),
            binding.tvBirthday.textChanges()
        ) { _ ->
            checkEnable()
        }.launchIn(lifecycleScope)
        // Receives the country picked in SelectCountryFragment and stores it as the nationality
        // sent on submission.
        getNavigationResult<CountryEntity>()?.observe(this) {
            binding.tvCountryType.text = it.name.toString()
            selectCountry = it
        }
        // Makes the two bracketed phrases in the policy text tappable; each span end is its start
        // plus the phrase length, 19 for the agreement phrase and 16 for the privacy phrase.
        val builder = SpannableString(resources.getString(R.string.wallet_policy_tip))
        builder.run {
            setSpan(object :
                ClickableSpan() {
                // Opens the web page with argument 1 through the router; the privacy span below
                // passes 0.
                override fun onClick(widget: View) {
                    //进入h5
                    Router.withApi(RouterService::class.java)
                        .toWeb(requireContext(), 1, true)
                }

                // Keeps the link green and without underline instead of the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.base_green)
                    ds.isUnderlineText = false
                }
            }, indexOf("<Payment Agreement>"), indexOf("<Payment Agreement>") + 19, 33)
            setSpan(object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    //进入h5
                    Router.withApi(RouterService::class.java)
                        .toWeb(requireContext(), 0, true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.base_green)
                    ds.isUnderlineText = false
                }
            }, indexOf("<Privacy Policy>"), indexOf("<Privacy Policy>") + 16, 33)
        }
        binding.policyTip.text = builder
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.policyTip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wraps the selection dialog in a suspend call: the picked index resumes the coroutine, and
     * cancelling the dialog cancels it.
     */
    private suspend fun selectIdType() = suspendCancellableCoroutine<Int> { cancelableCoroutine ->
        DefaultSelectItemDialog(this@RealAuthenticationFragment).apply {

            // The item callback returns true after resuming with the chosen index.
            show(this@RealAuthenticationFragment.childFragmentManager, idItems, true) {
                cancelableCoroutine.resume(it)
                true
            }
            dialog?.setOnCancelListener {
                cancelableCoroutine.cancel()
            }
        }
    }

    /**
     * All conditions must hold: email, name, ID, both address lines and birthday are non-empty,
     * the policy is agreed, the postcode has at least 5 characters and checkId passes. For
     * example, an 11-digit NRIC keeps the button disabled.
     */
    internal fun checkEnable() {
        val enable =
            binding.etEmail.text.isNotEmpty() && binding.etFullName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
                    && isAgreePolicy.value == true
                    && binding.etLine1.text.isNotEmpty()
                    && binding.etLine2.text.isNotEmpty() && binding.etPostcode.text.length >= 5 && binding.tvBirthday.text.isNotEmpty()
                    && checkId()
        if (enable) {
            binding.actionNext.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.base_green))
            binding.actionNext.setTextColor(resources.getColor(R.color.white))
            binding.actionNext.isEnabled = true
        } else {
            binding.actionNext.isEnabled = false
            // Clearing the tint restores the button's default background while disabled.
            binding.actionNext.backgroundTintList = null
            binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
        }
    }

    /**
     * NRIC requires exactly 12 characters and passport at least 7; only the length is checked, not
     * the characters.
     */
    private fun checkId() =
        if (selectCurrentType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC) {
            binding.etIdCard.text.toString().length == 12
        } else {
            binding.etIdCard.text.toString().length >= 7
        }

}
