/*
 * Shows the photos from the activity-shared PostMomentViewModel in a ViewPager, starting at the
 * index passed in the arguments. When deletion is enabled, the toolbar's right title opens a
 * confirm dialog that removes the current photo from both mList and the view model's imageList.
 * Otherwise a long press offers saving to the album or sharing. mList is a copy of galleryList
 * taken on first access, and it is the list used for the title counter, for sharing and for
 * saving.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_util.ext.ImageUtil
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.GalleryFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_discover.adapter.PhotoViewAdapter
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel
import com.blankj.utilcode.util.ClipboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryFragment : BaseVMFragment<GalleryFragmentBinding>() {
    // Shared with the hosting activity so the gallery sees the post's photo lists
    val viewModel by lazy {
        val activity = requireActivity()
        activityViewModels<PostMomentViewModel> {
            activity.viewModelStore
            MyViewModelFactory(PostMomentViewModel::class.java, null)
        }.value
    }
    /**
     * Index of the first photo to show. It falls back to 0 when there are no arguments or the key
     * is missing.
     */
    val mPosition by lazy {
        arguments?.getInt("position") ?: 0
    }

    /**
     * Off unless the caller passes true, so the long-press menu is the default behaviour.
     */
    val mIsCanDelete by lazy {
        arguments?.getBoolean("isCanDelete") ?: false
    }

    val mAdapter by lazy {
        PhotoViewAdapter(
            requireContext()
        )
    }

    /**
     * The true fallback only applies when arguments is null, because getBoolean on a bundle
     * without the key returns false.
     */
    val showIndicator by lazy {
        arguments?.getBoolean("showIndicator") ?: true
    }

    /**
     * toMutableList makes a separate list, so deleting from it does not change galleryList itself.
     * The value is null if galleryList had no value on first access.
     */
    val mList by lazy {
        viewModel.galleryList.value?.toMutableList()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Delete mode and the long-press menu exclude each other: only one branch runs per
        // fragment instance.
        if (mIsCanDelete) {
            activityBar()?.setRightTitle(R.string.delete)
            activityBar()?.rightTitle?.setTextColor(resources.getColor(R.color.point_red))
        } else {
            // The picker's indices follow the order of the phone_select string array: 0 saves the
            // current photo and 1 shares it.
            mAdapter.onLongClickListener = {
                DefaultSelectItemDialog(requireActivity() as LifecycleOwner).show(
                    childFragmentManager,
                    resources.getStringArray(R.array.phone_select)
                ) { it ->
                    when (it) {
                        0 -> {
                            save2Album()
                        }
                        1 -> {
                            shareImage()
                        }
                    }
                    true
                }
            }
        }

        activityBar()?.setRightColor(resources.getColor(R.color.point_red))
        if (showIndicator) {
            // For example, opening position 2 of a five-photo list shows "3/5".
            activityBar()?.setMainTitle("${mPosition + 1}/${mList?.size}")
        } else {
            activityBar()?.setMainTitle("")
        }
        // The photo is deleted only if the confirm dialog's right button is pressed, after the
        // dialog is dismissed. The left button just closes the dialog.
        activityBar()?.rightTitle?.setOnClickListener {
            val confirmDialog = DefaultConfirmDialog(this)
            confirmDialog.setTitle(resources.getString(R.string.delete_photo_tips))
            confirmDialog.setLeftText(resources.getString(R.string.cancel))
            confirmDialog.setRightText(resources.getString(R.string.delete))
            confirmDialog.setLeftClick {
                confirmDialog.dismiss()
            }
            confirmDialog.setRightClick {
                confirmDialog.dismiss()
                deletePhoto()
            }
            confirmDialog.show(parentFragmentManager)
        }
        // Every emission rebinds the adapter and jumps back to mPosition without animation.
        viewModel.galleryList.observe(this) {
            mAdapter.setData(it)
            binding.viewpager.adapter = mAdapter
            binding.viewpager.setCurrentItem(mPosition, false)
        }
        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the counter in step with swiping. Selecting index 4 of six photos shows "5/6".
            override fun onPageSelected(position: Int) {
                if (showIndicator) {
                    activityBar()?.setMainTitle("${position + 1}/${mList?.size}")
                }
            }

        })
    }

    private fun deletePhoto() {
        // The same index is removed from mList and from imageList so the two stay aligned.
        // Reassigning imageList's value then notifies its observers.
        mList?.removeAt(binding.viewpager.currentItem)
        val imageList = viewModel.imageList.value
        imageList?.removeAt(binding.viewpager.currentItem)
        viewModel.imageList.value = imageList
        // Deleting the last remaining photo leaves the gallery.
        if (mList?.size == 0) {
            findNavController().popBackStack()
        } else {
            // The adapter is refilled from the shortened imageList, not from galleryList.
            imageList?.let { mAdapter.setData(it) }
            mList?.let {
                // The pager moves to the last photo only when the old index exceeds the new size.
                // Otherwise it reselects the same index, which now holds the photo that followed
                // the deleted one.
                if (binding.viewpager.currentItem > it.size) {
                    binding.viewpager.setCurrentItem(it.size - 1, false)
                } else {
                    binding.viewpager.setCurrentItem(binding.viewpager.currentItem, false)
                }
            }
            // Unlike page selection, this refresh runs whether or not showIndicator is set.
            activityBar()?.setMainTitle("${binding.viewpager.currentItem + 1}/${mList?.size}")
        }
    }

    private fun shareImage() {
        // The sheet offers every share item. What is shared is the current photo's path string.
        val shareFragment =
            ShareFragment(viewLifecycleOwner, ShareItem.createAllList())
        shareFragment.show(parentFragmentManager) {
            launch {
                // If mList or the photo's path is null, the launch block ends without sharing
                // anything.
                val imagePath = mList?.get(binding.viewpager.currentItem)?.path ?: return@launch
                // Ids follow the inline comments. "5" copies the path to the clipboard instead,
                // and any other id does nothing.
                when (it.id) {
                    /*wechat*/
                    "1" -> {
                        // Only the WeChat branch adds a title built from the current user's name,
                        // plus a message.
                        ShareCore.get().shareUrl(
                            requireActivity(),
                            imagePath,
                            "WECHAT",
                            "${currentUser()?.name}:send a picture to you",
                            " Come and open it!"
                        )
                    }
                    /*wechat moments*/
                    "2" -> {
                        ShareCore.get()
                            .shareUrl(
                                requireActivity(),
                                imagePath,
                                "MOMENTS"
                            )
                    }
                    /*facebook*/
                    "3" -> {
                        ShareCore.get().shareUrl(
                            requireActivity(),
                            imagePath,
                            "FACEBOOK"
                        )
                    }
                    "5" -> {
                        ClipboardUtils.copyText(imagePath)
                        showToast("Link copied")
                    }
                    /*twitter*/
                    "6" -> {
                        ShareCore.get().shareUrl(
                            requireActivity(),
                            imagePath,
                            "TWITTER"
                        )
                    }
                }
            }
        }
    }

    private fun save2Album() {
        launch({
            // The file work runs on the IO dispatcher. The result is true only when
            // saveImage2Album returns true, and false when mList is null or the photo has no path.
            val saved = withContext(Dispatchers.IO) {
                mList?.let {
                    ImageUtil.saveImage2Album(it[binding.viewpager.currentItem]?.path ?: return@withContext false)
                } == true
            }
            // An unsuccessful save shows no toast here. The failure toast comes from the second
            // lambda passed to launch.
            if (saved) {
                withContext(Dispatchers.Main) {
                    showToast("Saved")
                }
            }
        }, {
            showToast("Failed to save, please retry")
            true
        })
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): GalleryFragmentBinding {
        // Passes false for attachToParent because the fragment adds the returned view to the
        // container itself.
        return GalleryFragmentBinding.inflate(inflater, container, false)
    }
}
