/*
 * Runs a report screen where the user picks one reason from a list loaded through ReportViewModel,
 * may type a description, attaches photos and submits a ReportEntity. Photos flow from
 * viewModel.imageList into FeedbackImageAdapter and mSelectedList, and the adapter's last entry is
 * always treated as the add-photo tile. The reason list lives in mTypeAdapter, which allows a
 * single choice, and the fifth reason (index 4) shows the description box. updateRightState
 * recomputes whether the submit title is green and enabled whenever the reason, the text or the
 * images change. viewModel.loadState drives the progress dialog and closes the screen after a
 * successful submit.
 */
package cn.com.jallatec.module_discover.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.CompressUtils
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.ReportActivityBinding
import cn.com.jallatec.module_base.databinding.ReportTypeItemBinding
import cn.com.jallatec.module_base.entity.ReportEntity
import cn.com.jallatec.module_base.entity.ReportTypeEntity
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_discover.adapter.FeedbackImageAdapter
import cn.com.jallatec.module_discover.viewmodel.ReportViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportActivity : BaseVMActivity<ReportViewModel, ReportActivityBinding>() {

    /**
     * Holds the attached photos without the trailing add tile; it is rebuilt on each imageList
     * emission, and selectPhoto uses it to work out how many more gallery images may be picked.
     */
    var mSelectedList: List<AcoPhoto> = ArrayList()

    /**
     * These are the defaults when the launching intent lacks an extra, and all four are copied
     * into the ReportEntity on submit.
     */
    var dynamicType: String = "0"
    var dynamicId: String = "0"
    var commentId: String = ""
    var type: String = "0"

    val mAdapter: FeedbackImageAdapter by lazy {
        FeedbackImageAdapter()
    }

    override fun bindViewModel(): Class<ReportViewModel> = ReportViewModel::class.java

    override fun inflateBinding(): ReportActivityBinding {
        return ReportActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.report)
        setRightTitle(R.string.submit)

        showEditText(false)
        // Each extra replaces its default only when it is present as a string.
        intent?.extras?.getString("dynamicType")?.let { dynamicType = it }
        intent?.extras?.getString("dynamicId")?.let { dynamicId = it }
        intent?.extras?.getString("commentId")?.let { commentId = it }
        intent?.extras?.getString("type")?.let { type = it }

        // Leaving through the bar's back button also records a Discovery_Click_Report event with
        // isSuccess "0".
        customBar?.setBackAction {
            onBackPressed()
            insertEvent(buildEvent(
                "Discovery_Click_Report",
                mapOf(
                    "pageId" to dynamicId,
                    "isSuccess" to "0"
                )
            ))
        }

        // Colour the leading marker character of the label red
        val builder = SpannableStringBuilder(binding.replyType.text)
        val redSpan = ForegroundColorSpan(Color.RED)
        // The span covers only index 0, so the label text must have at least one character or
        // setSpan throws.
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.replyType.text = builder

        binding.countTv.text = String.format(getString(R.string.report_count_text), "0")
        binding.rvImg.adapter = mAdapter
        binding.rvImg.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Each emission refreshes the grid, re-checks the submit state and rebuilds mSelectedList.
        viewModel.imageList.observe(this) { list ->
            mAdapter.setList(list)
            updateRightState()
            // The last entry is the "add image" slot, not a selected photo
            mSelectedList = list.toMutableList().apply {
                // This assumes every emitted list holds at least the add tile, because removeAt on
                // an empty list would throw.
                removeAt(this.lastIndex)
            }
        }

        // Seeds the list so that the add tile exists before the first pick.
        viewModel.initImageList()

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == adapter.data.size - 1) {
                selectPhoto()
            }
        }

        // A child click removes the image at that position through the view model, which re-emits
        // imageList and updates the grid.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            viewModel.removeImage(position)
        }

        binding.questionsDescriptionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateCountText(editable)
            }
        })

        customBar?.rightTitle?.setOnClickListener {
            // Submission goes ahead only if a photo is attached or a reason is checked. For
            // example, a list of size 1 (only the add tile) with nothing checked returns here.
            if (viewModel.imageList.value!!.size <= 1 && mTypeAdapter.data.none { it.checkState }) {
                return@setOnClickListener
            }

            // Nothing is sent when there is no current user. The userId only gates the submit and
            // is not put into the entity.
            appViewStore.currentUser()?.userId?.let {
                ReportEntity().apply {
                    this.dynamicId = this@ReportActivity.dynamicId
                    this.dynamicType = this@ReportActivity.dynamicType
                    this.commentId = this@ReportActivity.commentId
                    this.type = this@ReportActivity.type

                    // The typed text is sent only for the index 4 reason, which needs at least
                    // five reason entries.
                    if (mTypeAdapter.data[4].checkState) {
                        this.reason = binding.questionsDescriptionEt.text.toString()
                    }

                    // Only one item is checked at a time, so reasonType ends up as that item's id.
                    // If none is checked, it keeps the entity's default.
                    mTypeAdapter.data.forEach {
                        if (it.checkState) {
                            reasonType = it.id
                        }
                    }

                    viewModel.submit(this)
                }
            }
        }

        viewModel.loadState.observe(this) {
            when (it) {
                ReportViewModel.LOADDING -> showDialog(true)
                ReportViewModel.SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                }
                ReportViewModel.ERROR -> showDialog(false)
                // Only SUBMIT_SUCCESS closes the screen. SUCCESS just shows a toast and hides the
                // dialog.
                ReportViewModel.SUBMIT_SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                    finish()
                }
            }
        }

        binding.replyTypeList.apply {
            adapter = mTypeAdapter
        }

        // getReportType is a suspend call run through the base launch helper, so the list fills in
        // once it has loaded.
        launch({
            mTypeAdapter.setList(viewModel.getReportType())
        })

        // Keeps the choice single: the tapped row is checked and all others are cleared. The
        // description box shows only for index 4, and the rows and the submit state are refreshed.
        mTypeAdapter.setOnItemChildClickListener { _, _, position ->
            showEditText(position == 4)
            mTypeAdapter.data.forEachIndexed { index, reportTypeEntity ->
                reportTypeEntity.checkState = index == position
            }
            mTypeAdapter.notifyDataSetChanged()
            updateRightState()
        }
    }

    /**
     * Builds the counter from the current length. Over 20 characters uses colorPrimary, otherwise
     * dddd_white, so 21 characters shows "21" in the primary colour. A null editable shows 0.
     */
    private fun updateCountText(editable: Editable?) {
        var countStr = String.format(
            getString(R.string.report_count_text),
            "0"
        )
        var color = R.color.dddd_white
        editable?.let {
            countStr = String.format(
                getString(R.string.report_count_text),
                it.length.toString()
            )

            if (it.length > 20) {
                color = R.color.colorPrimary
            }
        }

        // The description can decide whether submit is enabled when index 4 is chosen, so the
        // state is rechecked on every edit.
        updateRightState()
        binding.countTv.text = countStr
        binding.countTv.setTextColor(ContextCompat.getColor(this, color))
    }

    private fun selectPhoto() {
        DefaultSelectItemDialog(this).show(
            supportFragmentManager,
            resources.getStringArray(R.array.photo_source)
        ) { itemIndex ->
            launch({
                // Dialog index 1 picks from the gallery, and any other index takes a photo with
                // the camera.
                if (itemIndex == 1) {
                    // The gallery limit is 3 minus the photos already attached. For example, two
                    // attached photos leave maxCount 1.
                    val maxCount = 3 - mSelectedList.size
                    val selectMedias = PhotoSelect.pickImages(this@ReportActivity, maxCount)
                    val list = ArrayList<AcoPhoto>()
                    selectMedias.forEach {
                        // Each picked URI is copied to a cache file. If the copy returns null, the
                        // AcoPhoto gets null path fields.
                        val cacheFile = FilesUtil.copyUriToCacheFile(it)
                        list.add(AcoPhoto(null, it, cacheFile?.absolutePath, 0, 0, 0, 0, 0, null, null, cacheFile?.absolutePath))
                    }
                    // An empty pick causes no upload call.
                    if (list.isNotEmpty()) {
                        viewModel.uploadFile(list)
                    }
                } else {
                    val mUri = PhotoSelect.takePhoto(this@ReportActivity)
                    // A cancelled capture returns a null Uri and ends the coroutine without
                    // uploading.
                    mUri ?: return@launch
                    val cacheFile = FilesUtil.copyUriToCacheFile(mUri)
                    viewModel.uploadFile(listOf(
                        AcoPhoto(null, mUri, cacheFile?.absolutePath, 0, 0, 0, 0, 0, null, null, cacheFile?.absolutePath)
                    ))
                }
            })
            // Returning true from the dialog callback happens before the launched pick finishes.
            true
        }
    }

    /**
     * With no reason checked, submit is grey and disabled. Any reason other than index 4 makes it
     * green and enabled. Index 4 enables it only when the description is not empty.
     */
    private fun updateRightState() {
        mTypeAdapter.data.firstOrNull {
            it.checkState
        }?.let {
            if (!mTypeAdapter.data[4].checkState) {
                setRightTitle(R.string.submit, R.color.base_green, R.dimen.pt24)
                customBar?.rightTitle?.isEnabled = true
                return
            }

            if (binding.questionsDescriptionEt.text.isNotEmpty()) {
                setRightTitle(R.string.submit, R.color.base_green, R.dimen.pt24)
                customBar?.rightTitle?.isEnabled = true
            } else {
                setRightTitle(R.string.submit, R.color.dddd_white, R.dimen.pt24)
                customBar?.rightTitle?.isEnabled = false
            }
        } ?: kotlin.run {
            setRightTitle(R.string.submit, R.color.dddd_white, R.dimen.pt24)
            customBar?.rightTitle?.isEnabled = false
        }
    }

    /**
     * The property is created when the activity is constructed, so it already exists when initView
     * attaches it to replyTypeList.
     */
    var mTypeAdapter: BaseBindingAdapter<ReportTypeEntity, ReportTypeItemBinding> =
        object : BaseBindingAdapter<ReportTypeEntity, ReportTypeItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): ReportTypeItemBinding {
                return ReportTypeItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convertPayloads(
                bd: ReportTypeItemBinding,
                item: ReportTypeEntity,
                payloads: Bundle
            ) {
                // A partial update with an empty bundle changes nothing. Otherwise only the check
                // mark is refreshed, not the name.
                if (payloads.isEmpty) {
                    return
                }
                bd.typeCheck.isSelected = item.checkState
            }

            override fun convert(
                bd: ReportTypeItemBinding,
                holder: BaseViewHolder,
                item: ReportTypeEntity
            ) {
                bd.typeName.text = item.name
                bd.typeCheck.isSelected = item.checkState
                // A click on the check view is passed on as a child click at the item's current
                // position and handled by the listener set in initView.
                bd.typeCheck.setOnClickListener {
                    setOnItemChildClick(it, getItemPosition(item))
                }
            }
        }

    /**
     * The background, the edit text and the counter are shown or hidden together. GONE removes
     * them from the layout.
     */
    private fun showEditText(isShow: Boolean) {
        if (isShow) {
            binding.bg.visibility = View.VISIBLE
            binding.questionsDescriptionEt.visibility = View.VISIBLE
            binding.countTv.visibility = View.VISIBLE
        } else {
            binding.bg.visibility = View.GONE
            binding.questionsDescriptionEt.visibility = View.GONE
            binding.countTv.visibility = View.GONE
        }
    }

    /**
     * Compresses the photos on the IO dispatcher and suspends until CompressUtils returns the
     * files. Each Uri is built from path with !!, so every source must have a non-null path.
     */
    private suspend fun handlerPhoto(soruces: MutableList<AcoPhoto>): List<File> {
        return withContext(Dispatchers.IO) {
            CompressUtils.compress(
                this@ReportActivity,
                soruces.map {
                    Uri.fromFile(File(it.path!!))
                }.toTypedArray(),
                soruces.map {
                    it.path ?: ""
                }.toTypedArray()
            )
        }

    }
}
