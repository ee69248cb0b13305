/*
 * Drives a screen for composing a moment: a text editor whose @mentions are ContactsEntity spans,
 * a three-column grid of up to nine images ending in an add tile, and a location footer. All of it
 * is backed by the activity-scoped PostMomentViewModel. On start the fragment asks for draft 0 and
 * observes the view model's LiveData. updatePostMomentEntity folds the text, spans, images and
 * chosen place back into mPostMomentEntity before a draft save or a post. A trailing AcoPhoto with
 * a null uri acts as the add tile; the imageList observer and the drag callback keep or drop it.
 * The keyboard listener and the post handler are attached in onHidden when it reports the fragment
 * shown.
 */
package cn.com.jallatec.module_discover.ui

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.CompressUtils
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.AcoMethod
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.FeedbackImageListItemBinding
import cn.com.jallatec.module_base.databinding.PostMomentHomeFragmentBinding
import cn.com.jallatec.module_base.entity.At
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_discover.adapter.OnRecyclerItemClickListener
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.justStartForResultOk
import java.io.File
import kotlin.math.abs

class PostMomentHomeFragment : BaseVMFragment<PostMomentHomeFragmentBinding>() {

    /**
     * Scoped to the activity, so any fragment of the same activity that obtains it this way shares
     * this instance, including atContact, galleryList, imageList and list.
     */
    val viewModel: PostMomentViewModel by activityViewModels {
        MyViewModelFactory(PostMomentViewModel::class.java, null)
    }
    /**
     * Lazy because mAdapter is declared further down and is still null while earlier properties
     * initialise; by first use in initView it exists. It starts with viewModel.list, and the
     * imageList observer later hands it the current list through setDate.
     */
    val callBack: DragCallBack by lazy {
        DragCallBack(mAdapter, viewModel.list)
    }
    private val acoMethod = AcoMethod()
    /**
     * Created on first toggle; the listeners swap the floating toolbar's emoji button to a
     * keyboard icon while the popup is open and back to the emoji icon once it closes.
     */
    val emoji by lazy {
        EmojiPopup(
            rootView = binding.root, editText = binding.momentsDescriptionEd,
            onEmojiPopupShownListener = { toolbar.setEmojiBtnImageResource(R.mipmap.keyboard_icon) },
            onEmojiPopupDismissListener = { toolbar.setEmojiBtnImageResource(R.mipmap.emoji_icon) })
    }
    val toolbar: DefaultInputToolBar by lazy { DefaultInputToolBar(requireContext()) }

    /**
     * Place returned by the POI picker; it is reset to an empty PoiItem when the user clears the
     * address.
     */
    var mPoiItem: PoiItem = PoiItem()
    /**
     * Footer row appended to the image grid by initFooterView; it holds the address label and its
     * clear icon, and its question row is hidden there.
     */
    val footView by lazy {
        LayoutInflater.from(requireActivity())
            .inflate(R.layout.moment_addrass_item, null, false)
    }
    val addressView by lazy { footView.findViewById<TextView>(R.id.address) }
    val deleteView by lazy { footView.findViewById<ImageView>(R.id.address_delete_icon) }

    /**
     * The dialog is shown and true is returned when there is text, any real image (list holds more
     * than the add tile), or an address label other than the where-are-you prompt. Otherwise draft
     * 0 is saved in the background and false is returned. The left button removes draft 0 and the
     * right button saves it, each finishing the activity only after its job completes.
     */
    override val backBlock: () -> Boolean = {
        if (binding.momentsDescriptionEd.text.isNotEmpty() || viewModel.list.size > 1 || !addressView.text.equals(
                resources.getString(R.string.where_are_you)
            )
        ) {
            DefaultConfirmDialog(this).apply {
                setTitle(this@PostMomentHomeFragment.resources.getString(R.string.save_this_edit))
                setLeftText(this@PostMomentHomeFragment.resources.getString(R.string.cancel))
                setRightText(this@PostMomentHomeFragment.resources.getString(R.string.save))
                setLeftClick {
                    viewModel.removeDraft(0).invokeOnCompletion {
                        requireActivity().finish()
                    }
                }
                setRightClick {
                    dismiss()
                    viewModel.saveDraft(updatePostMomentEntity(), 0)
                        .invokeOnCompletion {
                            this@PostMomentHomeFragment.requireActivity().finish()
                        }
                }
            }.show(childFragmentManager)
            true
        } else {
            launch {
                viewModel.saveDraft(updatePostMomentEntity(), 0)
            }
            false
        }
    }

    /**
     * Detects the soft keyboard by comparing the visible frame's bottom with the screen height.
     * For example, on a 2000 px screen with a visible bottom of 1200, keyboardHeight is 800, above
     * 2000 / 5 = 400. The keyboard then counts as shown, and the floating toolbar is placed at
     * half the screen width with keyboardHeight as its offset.
     */
    var onGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
            //获取屏幕的高度
            val screenHeight = screenHeight
            //纪录键盘的高度
            val keyboardHeight = screenHeight - r.bottom
            // The previous state is kept so the toolbar is hidden only on a shown-to-hidden
            // change, not on every layout pass while the keyboard stays closed.
            val isShowing = mIsSoftKeyBoardShowing
            if (abs(keyboardHeight) > screenHeight / 5) {
                //超过屏幕五分之一则表示弹出了输入法
                mIsSoftKeyBoardShowing = true
                // Handlers are set again on every layout pass while the keyboard is up; they do
                // the same as the fixed buttons wired in initToolbar.
                toolbar.apply {
                    setMEmojiClick {
                        emoji.toggle()
                    }
                    setMAtClick {
                        findNavController().navigate(R.id.nav_contacts_list_fragment)
                    }
                    setMQuestionClick {
                        // Switching to a question leaves the current edit, so confirmation is
                        // asked when there is text or any image beyond the add tile.
                        if (binding.momentsDescriptionEd.text.isNotEmpty() || viewModel.list.size > 1) {
                            showConfirmDialog()
                        } else {
                            findNavController().navigate(R.id.action_nav_post_moment_to_nav_post_question)
                        }
                    }
                }
                toolbar.show(
                    binding.root,
                    (screenWidth / 2).toInt(),
                    keyboardHeight.toInt()
                )
            } else {
                //输入法已隐藏
                if (isShowing) {
                    toolbar.hide()
                }
                mIsSoftKeyBoardShowing = false
            }
        }
    /**
     * Written only by onGlobalLayoutListener; the lambda reads it when it runs, not when it is
     * built, so declaring it after the listener works.
     */
    var mIsSoftKeyBoardShowing = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        activityBar()?.apply {

            setMainTitle(R.string.post_a_moments)
            setRightTitle(R.string.post)
            setRightEnable(false)

        }
        // requestLocationPermissions returns at once when fine location is already granted.
        requestLocationPermissions()
        acoMethod.init(binding.momentsDescriptionEd)
        // A picked contact arrives here. Its span and a space are appended at the end of the text,
        // not at the cursor, and the post button is updated through setRightEnable's default
        // argument.
        viewModel.atContact.observe(this) {
            (binding.momentsDescriptionEd.text as SpannableStringBuilder).apply {
                append(acoMethod.newSpannable(it))
                append(" ")
            }
            activityBar()?.setRightEnable()
        }

        binding.pictureList.apply {
            // Three columns for a grid that holds at most nine tiles.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = mAdapter
        }

        // Draft slot 0 is the same slot backBlock saves to and removes; the result arrives through
        // the draft observer below.
        viewModel.getDraft(0)
        viewModel.draft.observe(this) {
            //  Draft Poi
            if (it.latitude?.isEmpty() == true) {
                deleteView.visibility = View.GONE
                addressView.text = resources.getString(R.string.where_are_you)
            } else {
                addressView.text = it.address
                deleteView.visibility = View.VISIBLE
            }
            // Elvis binds tighter than the comparison and && tighter than ||. Posting is therefore
            // enabled when the content is non-empty or the image list has more than one entry; the
            // add tile alone does not count.
            activityBar()?.setRightEnable(it.content.isNullOrEmpty() && viewModel.imageList.value?.size ?: 0 > 1 || !it.content.isNullOrEmpty())
            // The text must be set before the mentions are restored, because the saved start and
            // end offsets refer to this text. Each range is replaced by a ContactsEntity span
            // built from the saved id and name.
            binding.momentsDescriptionEd.setText(it.content)
            it.atList.forEach {
                (binding.momentsDescriptionEd.text as SpannableStringBuilder).apply {
                    replace(
                        it.start.toInt(),
                        it.end.toInt(),
                        acoMethod.newSpannable(
                            ContactsEntity(
                                name = it.byAtPersonName,
                                userId = it.byAtPersonId
                            )
                        )
                    )
                }
            }
            // LinkMovementMethod passes taps in the editor to any clickable spans in the text.
            binding.momentsDescriptionEd.movementMethod = LinkMovementMethod.getInstance()
        }
        // Enforces the add-tile rule on every change by mutating the list in place before showing
        // it. For example, 9 photos plus the tile (size 10) drop to 9 with no tile, and 3 photos
        // become 3 plus a tile. Exactly 9 photos get no tile, so no more can be added.
        viewModel.imageList.observe(this) {
            if (it.size > 9 && it.last().uri == null) {
                it.removeAt(it.lastIndex)
            } else if (it.size < 9 && it.last().uri != null) {
                it.add(AcoPhoto())
            }
            // Text, or more than one entry, enables posting.
            activityBar()?.setRightEnable(binding.momentsDescriptionEd.text.isNotEmpty() || viewModel.imageList.value?.size ?: 0 > 1)
            mAdapter.setList(it)
            // The drag callback is given the same list object the adapter now shows.
            callBack.setDate(viewModel.imageList.value)
        }
        // LOADDING shows the progress dialog and the other states hide it; SUBMIT_SUCCESS also
        // returns RESULT_OK to the caller and closes the activity.
        viewModel.loadState.observe(this) {
            when (it) {
                PostMomentViewModel.LOADDING -> {
                    showDialog(true)
                }

                PostMomentViewModel.SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                }

                PostMomentViewModel.ERROR -> {
                    showDialog(false)
                }

                PostMomentViewModel.SUBMIT_SUCCESS -> {
                    showToast(resources.getString(R.string.post_successful))
                    showDialog(false)
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }

        initFooterView()
        // Attaches the drag callback to the grid; the long-click handler below calls startDrag
        // itself.
        val helper = ItemTouchHelper(callBack)
        helper.attachToRecyclerView(binding.pictureList)
        binding.pictureList.apply {
            addOnItemTouchListener(object :
                OnRecyclerItemClickListener(binding.pictureList) {
                override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                    // The add tile has a null uri, so it is never dragged.
                    if (vh != null && viewModel.imageList.value?.get(vh.layoutPosition)?.uri != null) {
                        helper.startDrag(vh)
                    }
                }

                override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                }
            })
        }
        // While a drag runs, the delete area replaces the toolbar and turns red whenever
        // DragCallBack reports deleteState true.
        callBack.setDragListener(object : DragCallBack.DragListener {
            override fun deleteState(delete: Boolean) {
                if (delete) {
                    binding.deleteLayout.background =
                        resources.getDrawable(R.drawable.moment_delete_red_bg)
                } else {
                    binding.deleteLayout.background =
                        resources.getDrawable(R.drawable.moment_delete_grey_bg)
                }
            }

            override fun dragState(start: Boolean) {
                if (start) {
                    binding.deleteLayout.visibility = View.VISIBLE
                    binding.toolBar.visibility = View.GONE
                } else {
                    binding.deleteLayout.visibility = View.GONE
                    binding.toolBar.visibility = View.VISIBLE

                }
            }

            override fun remove(pos: Int) {
            }

            // After a drag ends, the add tile is restored when there is room and the last entry is
            // a real photo; a real photo has a non-empty path, the tile an empty one. For example,
            // 4 photos with no tile become 5 entries. The adapter's list is then published as both
            // imageList and list, which also runs the imageList observer.
            override fun clearView() {
                if (mAdapter.data.size < 10
                    && mAdapter.data[mAdapter.data.lastIndex].path?.isNotEmpty() == true
                ) {
                    mAdapter.data.add(
                        mAdapter.data.lastIndex + 1,
                        AcoPhoto("0", null, "", 0L, 0, 0, 0L, 0L, "")
                    )
                }
                viewModel.imageList.value = mAdapter.data
                viewModel.list = mAdapter.data
            }

        })
        getNavigationResult<Any>()?.observe(this) {
        }
        // Tapping the last data position, the add tile, opens the source picker. Any other tap
        // opens the gallery at that position over a copy of the images without the add tile.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == adapter.data.size - 1) {
                // A last entry with a uri means nine photos and no tile, so nothing opens.
                if (viewModel.list.size <= 9 && viewModel.list.last().uri == null) {
                    selectPhoto()
                }
            } else {
                // A new list, so the add tile can be removed without touching the grid's list.
                val tempList = arrayListOf<AcoPhoto>().apply {
                    viewModel.imageList.value?.let {
                        addAll(it)
                    }
                    if (isNotEmpty() && last().uri == null) removeAt(lastIndex)
                }
                viewModel.galleryList.value = tempList
                findNavController().navigate(
                    R.id.nav_gallery, bundleOf(
                        "position" to position,
                        "isCanDelete" to true
                    )
                )
            }
        }

        binding.momentsDescriptionEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Refreshes the character count and applies the same post-enable rule as the draft
            // observer.
            override fun afterTextChanged(s: Editable?) {
                updateCountText(s, binding.countTv)
                activityBar()?.setRightEnable(s.isNullOrEmpty() && viewModel.imageList.value?.size ?: 0 > 1 || !s.isNullOrEmpty())
            }
        })
        initToolbar()
    }

    /**
     * Tapping the location row opens the POI picker with the current place and awaits its result
     * through justStartForResultOk. The returned poi extra becomes mPoiItem and the label text.
     * The clear icon resets mPoiItem and wipes the entity's address and coordinates.
     */
    private fun initFooterView() {
        mAdapter.addFooterView(footView)

        footView.findViewById<ConstraintLayout>(R.id.location_layout).setOnClickListener {
            launch({
                val intent = Router.withApi(RouterService::class.java).toPoiSelectActivity(
                    requireContext(), mPoiItem
                ).justStartForResultOk()
                mPoiItem = intent.extras?.get("poi") as PoiItem
                addressView.text = mPoiItem.name
                deleteView.visibility = View.VISIBLE
            }, { true })
        }
        deleteView.setOnClickListener {
            mPoiItem = PoiItem()
            viewModel.mPostMomentEntity.apply {
                address = ""
                coordinateSystem = ""
                latitude = ""
                longitude = ""
            }
            addressView.text = resources.getString(R.string.where_are_you)
            deleteView.visibility = View.GONE
        }
        footView.findViewById<ConstraintLayout>(R.id.question_layout).visibility =
            View.GONE
    }


    /**
     * Fixed buttons in the layout, matching the floating toolbar's emoji, @ and question actions.
     */
    private fun initToolbar() {
        binding.emojiBtn.setOnClickListener {
            emoji.toggle()
        }

        binding.atBtn.setOnClickListener {
            findNavController().navigate(R.id.nav_contacts_list_fragment)
        }

        binding.questionBtn.setOnClickListener {
            if (binding.momentsDescriptionEd.text.isNotEmpty() || viewModel.list.size > 1) {
                showConfirmDialog()
            } else {
                findNavController().navigate(R.id.action_nav_post_moment_to_nav_post_question)
            }

        }
    }

    /**
     * Asks before switching to the question screen; abandoning navigates away without saving a
     * draft here, and cancelling only closes the dialog.
     */
    fun showConfirmDialog() {
        DefaultConfirmDialog(this).apply {
            setTitle("Do you want to abandon this edit?")
            setLeftText(this@PostMomentHomeFragment.resources.getString(R.string.cancel))
            setRightText(this@PostMomentHomeFragment.resources.getString(R.string.abandon))
            setLeftClick {
                dismiss()
            }
            setRightClick {
                dismiss()
                findNavController().navigate(R.id.action_nav_post_moment_to_nav_post_question)
            }
        }.show(childFragmentManager)
    }

    /**
     * The keyboard listener is removed while the fragment is hidden. Once it is shown again, the
     * titles are set again, the listener is added back, and the post handler is installed.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        } else {
            activityBar()?.setMainTitle(R.string.post_a_moments)
            activityBar()?.setRightTitle(R.string.post)
            binding.root.viewTreeObserver
                .addOnGlobalLayoutListener(onGlobalLayoutListener)
            activityBar()?.rightTitle?.setOnClickListener {
                // Taps are ignored when the text is empty or null and imageList holds at most the
                // add tile; imageList must have a value here.
                if (binding.momentsDescriptionEd.text?.isEmpty() != false && viewModel.imageList.value!!.size <= 1) {
                    return@setOnClickListener
                }
                viewModel.postMoment(updatePostMomentEntity())
            }
        }
    }

    /**
     * Rebuilds mPostMomentEntity in place and returns that same object, so draft saves and posts
     * both get the current screen state. Media entries come from viewModel.list, skipping entries
     * without a non-empty path, such as the add tile. A photo without an uploadUrl still adds its
     * path but no Media.
     */
    fun updatePostMomentEntity(): PostMomentEntity {

        viewModel.mPostMomentEntity.apply {
            content = binding.momentsDescriptionEd.text.toString()
            mediaList.clear()
            mediaPathList.clear()
            viewModel.list.forEach {
                if (it.path?.isNotEmpty() == true) {
                    it.uploadUrl?.let { url ->
                        mediaList.add(Media("0", url))
                    }
                    it.path?.let { p ->
                        mediaPathList.add(p)
                    }
                }
            }
            // Address and coordinates are written only when a place has a name. Clearing the place
            // resets them in the delete handler.
            if (mPoiItem.name.isNotEmpty()) {
                address = mPoiItem.name
                coordinateSystem = "WGS84"
                latitude = mPoiItem.latitude.toString()
                longitude = mPoiItem.longitude.toString()
            }
            // userId comes from the current user and is null when there is none.
            userId = currentUser()?.userId
            // Mentions are read back from the live ContactsEntity spans, so offsets follow any
            // later edits. Start and end are stored as strings, which initView parses with toInt
            // when a draft is restored.
            atList.clear()
            val spannableStringBuilder = binding.momentsDescriptionEd.text
            val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, ContactsEntity::class.java)
            spans.forEach {
                atList.add(At(
                    it.userId,
                    it.name,
                    spannableStringBuilder.getSpanStart(it).toString(),
                    spannableStringBuilder.getSpanEnd(it).toString()
                ))
            }
        }
        return viewModel.mPostMomentEntity
    }

    /**
     * Read from ScreenUtils on every access, not cached.
     */
    val screenHeight: Int
        get() = ScreenUtils.getScreenHeight()

    val screenWidth: Int
        get() = ScreenUtils.getScreenWidth()

    /**
     * Only the last entry with a null uri shows the add icon; every other entry loads its uri with
     * rounded corners. The per-tile delete icon is always hidden.
     */
    private val mAdapter: BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding> =
        object :
            BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): FeedbackImageListItemBinding {
                return FeedbackImageListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            }

            override fun convert(
                bd: FeedbackImageListItemBinding,
                holder: BaseViewHolder,
                item: AcoPhoto
            ) {

                if (getItemPosition(item) == data.lastIndex && data.last().uri == null) {
                    bd.image.setImageResource(R.mipmap.icon_feedback_image_add)

                } else {
                    bd.image.load(
                        LifecycleUtils.lifecycle(context),
                        item.uri,
                        cornerRadius = context.resources.getDimension(R.dimen.pt16)
                    )
                }
                bd.delete.visibility = View.GONE
            }

            override fun convertPayloads(
                bd: FeedbackImageListItemBinding,
                item: AcoPhoto,
                payloads: Bundle
            ) {
            }
        }

    /**
     * Takes a photo or picks images, copies each into the cache, and passes them to uploadFile as
     * AcoPhoto entries whose path is the cache file.
     */
    private fun selectPhoto() {
        DefaultSelectItemDialog(this)
            .show(
                childFragmentManager,
                resources.getStringArray(R.array.photo_source)
            ) {
                launch {
                    // index 1 picks from the album, any other index takes a photo
                    val sources = if (it != 1) {
                        val uri = PhotoSelect.takePhoto(requireActivity())
                        // A null uri from takePhoto makes sources null, so nothing is uploaded.
                        if (uri == null) null else {
                            FilesUtil.copyUriToCacheFile(uri)?.absolutePath.let { path ->
                                listOf<AcoPhoto>(AcoPhoto(null, uri, path, 0L, 0, 0, 0L, 0L, null, null, path))
                            }
                        }
                    } else {
                        // The add tile is subtracted from the list size. For example, with a
                        // maxImage of 9 and four photos plus the tile (size 5), up to 9 - 4 = 5
                        // images may be picked.
                        PhotoSelect.pickImages(
                            requireActivity(),
                            viewModel.maxImage - (viewModel.list.size - 1)
                        )
                            .let { uris ->
                                uris.map {
                                    FilesUtil.copyUriToCacheFile(it)?.absolutePath.let { path ->
                                        AcoPhoto(null, it, path, 0L, 0, 0, 0L, 0L, null, null, path)
                                    }
                                }
                            }
                    }

                    // An empty pick is not sent to uploadFile.
                    sources?.let { absoluteList ->
                        if (absoluteList.isNotEmpty()) {
                            viewModel.uploadFile(absoluteList)
                        }
                    }
                }
                true
            }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PostMomentHomeFragmentBinding {
        return PostMomentHomeFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Formats count_text with the current character count, or with 0 when the text is null.
     */
    private fun updateCountText(s: Editable?, textView: TextView) {
        var inputWord =
            String.format(
                getString(R.string.count_text),
                "0"
            )

        s?.let {
            inputWord =
                String.format(
                    getString(R.string.count_text),
                    it.length.toString()
                )
        }

        textView.text = inputWord
    }

    private suspend fun handlerPhoto(soruces: List<AcoPhoto>): List<File?> {
        return withContext(Dispatchers.IO) {
            CompressUtils.compress(
                requireContext(),
                soruces.map { item ->
                    Uri.fromFile(File(item.path))
                }.toTypedArray(),
                soruces.map { item ->
                    item.path ?: ""
                }.toTypedArray()
            )
        }
    }

    /**
     * Runs only when fine location is not yet granted. Every result records a permission event. If
     * granted, the callback stops; if denied forever, it offers a dialog whose right button opens
     * the app's system settings; a plain denial only shows a toast.
     */
    private fun requestLocationPermissions() {
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(PermissionUtils.SingleCallback { isAllGranted, granted, deniedForever, denied ->
                    insertEvent(buildPermissionEvent(listOf(1)))
                    if (isAllGranted) {
                        return@SingleCallback
                    }
                    if (deniedForever.isNotEmpty()) {
                        ToastUtils.showShort("location is denied forever")
                        DefaultConfirmDialog(this@PostMomentHomeFragment).apply {
                            setTitle(this@PostMomentHomeFragment.resources.getString(R.string.permission_denied_forever_tip))
                            setLeftText(this@PostMomentHomeFragment.resources.getString(R.string.cancel))
                            setRightText(this@PostMomentHomeFragment.resources.getString(R.string.to_setting))
                            setLeftClick {
                                dismiss()
                            }
                            setRightClick {
                                dismiss()
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        }.show(childFragmentManager)
                    } else {
                        ToastUtils.showShort("location is denied")
                    }
                }).request()
        }
    }
}
