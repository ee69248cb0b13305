/*
 * Shows the chapters of one user manual passed in as a ManualEntity under the "DATA" argument.
 * initView loads the manual's image and title and fetches its chapter list in a coroutine through
 * the activity-shared CarViewModel. The adapter draws each chapter as an image and a name. Tapping
 * a chapter opens the chapter screen, and the toolbar search icon opens the manual search with the
 * manual id.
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
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UserManualSelectTypeBinding
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.databinding.ManualChapterItemBinding
import cn.com.jallatec.module_car.entity.ManualChapterItem
import cn.com.jallatec.module_car.viewmodel.CarViewModel

class UserManualSelectTypeFragment : BaseVMFragment<UserManualSelectTypeBinding>() {

    companion object {
        /**
         * The entity goes under the same "DATA" key that id and initView read back, so with any
         * other key no chapters load.
         */
        fun starter(navController: NavController, entity: ManualEntity) {
            navController.navigate(R.id.nav_user_manual_type, bundleOf("DATA" to entity))
        }
    }

    override val backBlock: () -> Boolean = {
        findNavController().popBackStack()
    }

    /**
     * Falls back to an empty string when the argument or its id is missing, so the search screen
     * still opens.
     */
    private val id: String by lazy {
        arguments?.getParcelable<ManualEntity>("DATA")?.id ?: ""
    }

    // Activity-scoped view model created through MyViewModelFactory
    val viewModel: CarViewModel by lazy {
        val activity = requireActivity()
        // This lambda is the factory producer, so the MyViewModelFactory it returns builds
        // CarViewModel, and fragments of the same activity share that instance.
        activityViewModels<CarViewModel> {
            activity.viewModelStore
            MyViewModelFactory(CarViewModel::class.java, null)
        }.value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvContent.adapter = adapter
        customBar?.setRightIcon(R.mipmap.icon_nav_icon_search_n)?.setOnClickListener {
            ManualSearchMainFragment.start(findNavController(), id)
        }
        // Without the argument the list stays empty and no item click handler is set.
        arguments?.getParcelable<ManualEntity>("DATA")?.also { data ->
            launch {
                // A null manual id ends the coroutine before any request, and a null result leaves
                // the list unchanged.
                viewModel.getChapters(data.id ?: return@launch)?.also {
                    adapter.setList(it)
                }
            }
            binding.carIv.load(lifecycle, data.imageUrl)
            setTitle(data.matName ?: "")
            // Only chapters that have a chapterId navigate, passing the manual id, the chapter id
            // and the chapter name, each missing value sent as an empty string.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position).chapterId?.also {
                    UserManualChapterFragment.starter(
                        findNavController(),
                        data.id ?: "",
                        it, adapter.getItem(position).name ?: ""
                    )
                }
            }
        }

    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UserManualSelectTypeBinding {
        return UserManualSelectTypeBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is created with the fragment, so it already exists when initView attaches it.
     */
    val adapter =
        object : BaseBindingAdapter<ManualChapterItem, ManualChapterItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): ManualChapterItemBinding {
                return ManualChapterItemBinding.inflate(layoutInflater)
            }

            override fun convert(
                bd: ManualChapterItemBinding,
                holder: BaseViewHolder,
                item: ManualChapterItem,
            ) {
                bd.ivPic.load(lifecycle, item.imageUrl)
                bd.tvName.text = item.name
            }

            override fun convertPayloads(
                bd: ManualChapterItemBinding,
                item: ManualChapterItem,
                payloads: Bundle,
            ) {

            }

        }
}
