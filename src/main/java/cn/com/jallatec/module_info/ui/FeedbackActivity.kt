/*
 * Collects feedback text and up to three photos and submits them through FeedbackViewModel. The
 * text draft is saved to appViewStore.feedbackText on every change and restored when the screen
 * opens. The title-bar submit action turns green and clickable only once the text reaches 20
 * characters. The view model's imageList drives the photo grid, and its last item is the add-photo
 * entry. Photos picked or taken are copied to cache files before being passed to uploadFile, while
 * loadState shows or hides the progress dialog and closes the screen after a successful submit.
 */
package cn.com.jallatec.module_info.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jallatec.lib_util.ext.CompressUtils
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.FeedbackActivityBinding
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_info.adapter.FeedbackImageAdapter
import cn.com.jallatec.module_info.model.UserModel
import cn.com.jallatec.module_info.viewmodel.FeedbackViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseVMActivity<FeedbackViewModel, FeedbackActivityBinding>() {

    /**
     * The photos from imageList without the trailing add entry; its size sets how many more photos
     * the gallery may return.
     */
    var mSelectedList = listOf<AcoPhoto>()
    val model: UserModel by lazy { UserModel() }
    val mAdapter by lazy { FeedbackImageAdapter() }

    override fun bindViewModel(): Class<FeedbackViewModel> = FeedbackViewModel::class.java
    override fun inflateBinding(): FeedbackActivityBinding = FeedbackActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.feedback)
        setRightTitle(R.string.submit, R.color.dddd_white)
        customBar?.rightTitle?.isClickable = false
        binding.countTv.text = String.format(getString(R.string.count_text), "0")
        binding.questionsDescriptionEt.setText(appViewStore.feedbackText)
        updateCountText(appViewStore.feedbackText)

        with(binding.rvImg) {
            adapter = mAdapter
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        }

        with(viewModel) {
            imageList.observe(this@FeedbackActivity) { list ->
                mAdapter.setList(list)
                // The last item is the add-photo entry, not a selected photo
                mSelectedList = list.toMutableList().apply { removeAt(lastIndex) }
            }
            // The observer is registered before initImageList, so the first list the view model
            // posts already reaches the adapter.
            initImageList()
        }

        with(mAdapter) {
            setOnItemClickListener { adapter, _, position ->
                with(adapter.data) {
                    // Only the last position, the add entry, opens the photo picker; taps on
                    // photos are ignored.
                    if (position == this@with.size - 1) {
                        this@FeedbackActivity.selectPhoto()
                    }
                }
            }
            // A click on any child view of an item removes the image at that position through the
            // view model, which then posts a new imageList.
            setOnItemChildClickListener { adapter, _, position ->
                viewModel.removeImage(position)
            }
        }

        binding.questionsDescriptionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateCountText(s.toString())
            }
        })

        customBar?.rightTitle?.setOnClickListener {
            // The 20-character rule is checked again here, so a click on short text does nothing
            // whatever the title's clickable state is.
            if (binding.questionsDescriptionEt.text.length < 20) return@setOnClickListener
            val info = appViewStore.currentUser()
            // Nothing is submitted and the draft is kept when there is no current user or user id.
            info?.userId?.let {
                viewModel.submit(it, binding.questionsDescriptionEt.text.toString())
                appViewStore.feedbackText = ""
            }
        }

        viewModel.loadState.observe(this) { state ->
            when (state) {
                FeedbackViewModel.LOADDING -> showDialog(true)
                FeedbackViewModel.SUCCESS -> showDialog(false)
                FeedbackViewModel.ERROR -> showDialog(false)
                // After a successful submit the user sees the toast, the dialog closes and the
                // screen finishes.
                FeedbackViewModel.SUBMIT_SUCCESS -> {
                    showToast(resources.getString(R.string.thank_feedback))
                    showDialog(false)
                    finish()
                }
            }
        }
    }

    private fun updateCountText(s: String?) {
        // A null string keeps these defaults: count 0, grey title, not clickable.
        var count = String.format(getString(R.string.count_text), "0")
        var color = R.color.dddd_white
        var isClickable = false

        s?.let {
            count = String.format(getString(R.string.count_text), s.length.toString())
            // At exactly 20 characters the title turns green and becomes clickable; at 19 it stays
            // grey.
            if (s.length >= 20) {
                color = R.color.base_green
                isClickable = true
            }
        }

        setRightTitle(R.string.submit, color)
        binding.countTv.text = count
        customBar?.rightTitle?.isClickable = isClickable
        // Saving the draft here is what lets initView put the same text back when the screen is
        // opened again.
        appViewStore.feedbackText = s ?: ""
    }

    private fun selectPhoto() {
        DefaultSelectItemDialog(this).show(supportFragmentManager, resources.getStringArray(
                    R.array.photo_source)
        ) {
            launch {
                // Index 1 of the photo_source choices picks from the gallery, and any other index
                // takes a camera photo.
                val list = if (it == 1) {
                    // The gallery request asks for the remaining slots: with one photo already
                    // selected, at most two more are requested.
                    PhotoSelect.pickImages(this@FeedbackActivity, 3 - mSelectedList.size).map { file ->
                        FilesUtil.copyUriToCacheFile(file)?.absolutePath.let { path ->
                            AcoPhoto(uri = file, path = path, compressPath = path)
                        }
                    }
                } else {
                    // If the camera returns no file, the coroutine ends and nothing is uploaded.
                    val file = PhotoSelect.takePhoto(this@FeedbackActivity) ?: return@launch
                    val path = FilesUtil.copyUriToCacheFile(file)?.absolutePath
                    listOf(AcoPhoto(uri = file, path = path, compressPath = path))
                }
                // An empty gallery result skips the upload call.
                if (!list.isNullOrEmpty()) {
                    viewModel.uploadFile(list)
                }
            }
            true
        }
    }

    private suspend fun handlerPhoto(soruces: List<AcoPhoto>) = withContext(Dispatchers.IO) {
        CompressUtils.compress(
            this@FeedbackActivity,
            soruces.map { file -> Uri.fromFile(File(file.path!!)) }.toTypedArray(),
            soruces.map { file -> file.path ?: "" }.toTypedArray()
        )
    }

    override fun onBack(): Boolean {
        val text = binding.questionsDescriptionEt.text
        // The confirm dialog appears only when there is typed text or at least one uploaded image;
        // otherwise false is returned without showing anything.
        if (text.isNotEmpty() || viewModel.imageUrlList.isNotEmpty()) {
            val mDialog = DefaultConfirmDialog(this)
            mDialog.setTitle(resources.getString(R.string.no_save_cancel))
            mDialog.setLeftText(resources.getString(R.string.cancel))
            mDialog.setRightText(resources.getString(R.string.sure))
            mDialog.setLeftClick { mDialog.dismiss() }
            mDialog.setRightClick {
                mDialog.dismiss()
                // Confirming discards the draft screen by finishing it, while cancelling only
                // closes the dialog.
                finish()
            }
            mDialog.show(supportFragmentManager)
            return true
        }
        return false
    }

}
