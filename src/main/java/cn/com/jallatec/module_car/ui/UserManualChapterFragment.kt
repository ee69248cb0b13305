/*
 * Shows the text entries of one user-manual chapter as a list and opens a tapped entry's content
 * as a web page. Callers arrive through starter, which packs the manual id, chapter id and title
 * into the arguments. initView reads those arguments back, sets the title and a search button, and
 * loads the chapter's items from the shared CarViewModel into the adapter. Each item tap records
 * an analytics event before routing the item's textContent as a URL.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.UserManualChapterTextItemBinding
import cn.com.jallatec.module_base.databinding.UsermanualSelectCarFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.entity.ManualChapterTextItem
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.xiaojinzi.component.impl.Router

class UserManualChapterFragment : BaseVMFragment<UsermanualSelectCarFragmentBinding>() {

    /**
     * Lazy, so requireActivity runs only on first use; the view model is scoped to the activity,
     * so fragments in the same activity share one instance.
     */
    private val viewModel: CarViewModel by lazy {
        val activity = requireActivity()
        // The lambda is the factory producer, and its last expression, MyViewModelFactory, is the
        // factory used.
        activityViewModels<CarViewModel> {
            // the activity's store is read before the factory is created
            activity.viewModelStore
            MyViewModelFactory(CarViewModel::class.java, null)
        }.value
    }

    private val mAdapter =
        object : BaseBindingAdapter<ManualChapterTextItem, UserManualChapterTextItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): UserManualChapterTextItemBinding {
                // The parent is not passed to inflate, so the row view gets no layout params from
                // the RecyclerView.
                return UserManualChapterTextItemBinding.inflate(layoutInflater)
            }

            override fun convert(
                bd: UserManualChapterTextItemBinding,
                holder: BaseViewHolder,
                item: ManualChapterTextItem
            ) {
                bd.tvName.text = item.name
            }

            // Payload updates are ignored, so a partial refresh leaves the row as it is.
            override fun convertPayloads(
                bd: UserManualChapterTextItemBinding,
                item: ManualChapterTextItem,
                payloads: Bundle
            ) {
            }
        }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UsermanualSelectCarFragmentBinding {
        return UsermanualSelectCarFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvContent.adapter = mAdapter

        // These keys must match the ones starter writes.
        val id = arguments?.getString("id")
        val chapterId = arguments?.getString("chapterId")
        val title = arguments?.getString("title") ?: ""

        // If customBar is null, no search icon or listener is set; a missing id is passed to
        // search as an empty string.
        customBar?.setRightIcon(R.mipmap.icon_nav_icon_search_n)?.setOnClickListener {
            ManualSearchMainFragment.start(findNavController(), id ?: "")
        }

        setTitle(title)

        // Both ids are needed; if either is missing the list stays empty.
        if (id != null && chapterId != null) {
            launch({
                // A null result leaves the adapter's current list unchanged.
                viewModel.getChaptersText(id, chapterId)?.apply {
                    mAdapter.setList(this)
                }
            })
        }

        // The event is always recorded, with an empty manualId when the item's id is null;
        // navigation happens only when textContent is non-null, using the item name (or "") as the
        // page title.
        mAdapter.setOnItemClickListener { _, view, position ->
            insertEvent(
                buildEvent(
                    "User_Munual_Click_SubType", mapOf(
                        Pair("manualId", mAdapter.data[position].id ?: "")
                    )
                )
            )
            //跳转详情
            mAdapter.getItem(position)?.textContent?.let { url ->
                Router.withApi(RouterService::class.java).apply {
                    toWeb(
                        requireContext(),
                        url,
                        mAdapter.data[position].name ?: ""
                    )
                }
            }
        }
    }


    /**
     * Returns popBackStack's result, which is false when there is no entry to pop.
     */
    override val backBlock: () -> Boolean = {
        findNavController().popBackStack()
    }

    companion object {

        /**
         * The bundle keys here must stay in step with those read in initView.
         */
        fun starter(navController: NavController, manualId: String, chapterId: String, title: String) {
            navController.navigate(R.id.nav_user_manual_text,
                bundleOf(Pair("id", manualId), Pair("chapterId", chapterId), Pair("title", title)))
        }
    }
}
