/*
 * A dialog that can't be cancelled. It names which agreements were updated and shows each one as a
 * coloured link that opens its web page. The caller uses the three-argument show, which stores the
 * list and the callback before showing. onViewCreated builds the sentence and the links from that
 * list. Tapping accept hands the updated agreements to the callback, then closes the dialog. Since
 * back presses and outside taps are disabled, accept is the only way the dialog's own UI closes
 * it.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.R
import cn.com.jallatec.lib_ui.databinding.AgreementUpdateDialogBinding
import cn.com.jallatec.module_base.entity.Agreement
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.SpanAgreementUserCallBack
import cn.com.jallatec.module_base.util.TextCommonUtils
import com.xiaojinzi.component.impl.Router

class AgreementUpdateDialog(lifecycleOwner: LifecycleOwner?) :
    BindingFragmentDialog<AgreementUpdateDialogBinding>(lifecycleOwner) {

    /**
     * No-argument constructor, used when the dialog is built without a lifecycle owner.
     */
    constructor() : this(null)

    /**
     * Both are read in onViewCreated, so they must be assigned before the view is created, as show
     * with the list and callback does. A dialog the fragment manager recreates has neither and
     * closes; whoever showed it shows it again from its own state.
     */
    lateinit var updateAgreementList: List<ResourceVersion>
    lateinit var acceptClick: (List<Agreement>) -> Unit

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            it.attributes.apply {
                gravity = Gravity.CENTER
                // The width is fixed by a dimension resource and the height wraps the content.
                width = resources.getDimensionPixelSize(R.dimen.pt574)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = this
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AgreementUpdateDialogBinding {
        return AgreementUpdateDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::updateAgreementList.isInitialized) return dismiss()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        val updateContentSb = StringBuilder()
        val spanList = ArrayList<Agreement>()
        // The list position alone picks the label: 0 is the privacy notice, 1 the terms and 2 the
        // community guidelines. Entries past index 2 are ignored. For each updated entry, its
        // first version supplies the contentId, so that version list must not be empty.
        updateAgreementList.forEachIndexed { index, resourceVersion ->
            when (index) {
                0 -> {
                    if (resourceVersion.isUpdated) {
                        val agreement = Agreement(
                            resourceVersion.type,
                            "Privacy Notice",
                            contentId = resourceVersion.versionList[0].contentId
                        )
                        spanList.add(agreement)
                        updateContentSb.append("Privacy Notice")
                    }
                }

                1 -> {
                    if (resourceVersion.isUpdated) {
                        val agreement = Agreement(
                            resourceVersion.type,
                            "Terms of Service",
                            contentId = resourceVersion.versionList[0].contentId
                        )
                        spanList.add(agreement)
                        // The joiner is added only after an earlier name. For example, updates at
                        // 0 and 2 give "Privacy Notice and Community Guidelines" and two
                        // agreements in spanList.
                        if (updateContentSb.isNotEmpty()) {
                            updateContentSb.append(" and ")
                        }
                        updateContentSb.append("Terms of Service")
                    }
                }

                2 -> {
                    if (resourceVersion.isUpdated) {
                        val agreement = Agreement(
                            resourceVersion.type,
                            "Community Guidelines",
                            contentId = resourceVersion.versionList[0].contentId
                        )
                        spanList.add(agreement)
                        if (updateContentSb.isNotEmpty()) {
                            updateContentSb.append(" and ")
                        }
                        updateContentSb.append("Community Guidelines")
                    }
                }
            }
        }

        // The joined names fill the placeholder in the agreement_update string.
        val updateContent =
            resources.getString(cn.com.jallatec.module_base.R.string.agreement_update, updateContentSb)
        // Each agreement in spanList becomes a clickable span in the base_green colour.
        val agreementStr = TextCommonUtils.getAgreementText(
            requireContext(),
            spanList,
            updateContent,
            resources.getColor(cn.com.jallatec.module_base.R.color.base_green),
            object : SpanAgreementUserCallBack {
                override fun onClick(view: View, agreement: Agreement) {
                    // The link click converts the agreement's type to an Int and passes it to the
                    // router's web page route.
                    Router.withApi(RouterService::class.java)
                        .toWeb(requireContext(), agreement.type.toInt(), false)
                }
            })
        bd.updateContent.text = agreementStr
        // Without LinkMovementMethod the clickable spans would not receive taps.
        bd.updateContent.movementMethod = LinkMovementMethod.getInstance()
        bd.acceptTv.setOnClickListener {
            // The callback gets only the agreements that were updated, and it runs before the
            // dialog closes.
            acceptClick(spanList)
            dismiss()
        }
    }


    fun show(
        manager: FragmentManager,
        updateAgreementList: List<ResourceVersion>,
        acceptClick: (List<Agreement>) -> Unit = {},
    ) {
        this.updateAgreementList = updateAgreementList
        this.acceptClick = acceptClick
        // This calls the inherited two-argument show with the "update" tag.
        show(manager, "update")
    }

    fun show(manager: FragmentManager) {
        // Shows the dialog without setting the list. Unless the list was assigned earlier,
        // onViewCreated closes it straight away.
        super.show(manager, "update")
    }
}
