/*
 * Shows one help question, with its title in a text view and its HTML body in a web view. Pulling
 * to refresh asks the activity-shared HelpCenterViewModel for the question named by the
 * "questionId" argument. The observer on questionDetail fills the title and web view. Links inside
 * the content that use the atlas scheme open another copy of this page for the linked question, so
 * details pages can stack on each other.
 */
package cn.com.jallatec.module_info.ui.help

import com.kunminx.architecture.ui.callback.observeInFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.HelpCenterQuestionDetailsFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel

class HelpCenterQuestionDetailsFragment : BaseVMFragment<HelpCenterQuestionDetailsFragmentBinding>() {

    // View model scoped to the hosting activity so it is shared between the help center pages
    val viewModel: HelpCenterViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            HelpCenterViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(HelpCenterViewModel::class.java, null)
            }
        ).value
    }

    /**
     * Set by the category list or by an atlas link; a missing value or a null id from a link
     * without an id parameter becomes an empty string.
     */
    val questionId by lazy {
        arguments?.getString("questionId") ?: ""
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): HelpCenterQuestionDetailsFragmentBinding {
        return HelpCenterQuestionDetailsFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A click event is logged each time the view is built, carrying the question id as faqId.
        insertEvent(buildEvent("My_Click_FAQ", mapOf("faqId" to questionId)))

        (activity as HelpCenterActivity).setHelpTitle(resources.getString(R.string.question_details))
        // Transparent background lets the layout behind the web view show through.
        binding.webView.setBackgroundColor(resources.getColor(R.color.transparent));
        binding.webView.addUrlLocationCallBack {
            // For example, a link with the atlas scheme and ?id=42 navigates with questionId "42";
            // the callback returns true only for atlas links and false for all others.
            if (it?.scheme == "atlas") {
                val id = it.getQueryParameter("id")
                findNavController().navigate(R.id.nav_help_center_question_details, bundleOf("questionId" to id))
                true
            } else {
                false
            }
        }
        viewModel.questionDetail.observeInFragment(this, Observer {
            // A null detail is ignored, so the content already on screen stays.
            it ?: return@Observer
            binding.questionTitle.text = it.title
            binding.webView.isRichText = false
            binding.webView.loadDataWithBaseURL(
                null,
                it.content,
                "text/html",
                "UTF-8",
                null,
                false
            )
        })
        binding.refresh.setOnRefreshListener {
            binding.refresh.finishRefresh(1000)
            viewModel.getQuestionDetail(questionId)
        }
        // Triggers the refresh listener above, so the first load goes through the same path as a
        // manual pull.
        binding.refresh.autoRefresh()
    }
}
