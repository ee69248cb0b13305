/*
 * Builds the screen for writing a question post: text with @-mention spans, a three-column grid of
 * chosen photos ending in an add tile, an optional location and a question type. Most state lives
 * in the activity-scoped PostMomentViewModel: list and imageList hold the photos, and
 * mPostMomentEntity is refilled by updatePostMomentEntity before each post or draft save. initView
 * registers observers for draft restore, images and load state, and wires up drag-to-reorder and
 * photo picking. onHidden attaches the keyboard layout listener and the release button when the
 * fragment is shown, and detaches the listener when it is hidden.
 */
package cn.com.jallatec.module_discover.ui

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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.CompressUtils
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.AcoMethod
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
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
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_discover.adapter.OnRecyclerItemClickListener
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel

import com.blankj.utilcode.util.ScreenUtils
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import util.justStartForResultOk

import java.io.File

class PostQuestionFragment : BaseVMFragment<PostMomentHomeFragmentBinding>() {
    /**
     * The view model is scoped to the host activity, so values such as atContact and galleryList
     * can pass between this fragment and the destinations it navigates to. The factory lambda's
     * last expression, the MyViewModelFactory, is what activityViewModels uses.
     */
    val viewModel: PostMomentViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<PostMomentViewModel> {
            activity.viewModelStore
            MyViewModelFactory(PostMomentViewModel::class.java, null)
        }.value
    }
    /**
     * The imageList observer feeds new data to this instance through setDate, but the callback
     * attached to the ItemTouchHelper is a separate DragCallBack created in initView.
     */
    val callBack : DragCallBack by lazy {
        DragCallBack(mAdapter, viewModel.list)
    }
    private val acoMethod = AcoMethod()
    /**
     * Bound to the description field. Its show and dismiss listeners swap the floating toolbar's
     * button icon between keyboard and emoji, so the icon always offers the other input mode.
     */
    val emoji: EmojiPopup by lazy {
        EmojiPopup(
            rootView = binding.root,
            editText = binding.momentsDescriptionEd,
            onEmojiPopupShownListener = {
            toolbar.setEmojiBtnImageResource(R.mipmap.keyboard_icon)
          },
            onEmojiPopupDismissListener = {
                toolbar.setEmojiBtnImageResource(R.mipmap.emoji_icon)
            })
    }
    /**
     * A floating toolbar placed above the soft keyboard by onGlobalLayoutListener and hidden when
     * the keyboard closes.
     */
    val toolbar : DefaultInputToolBar by lazy {
        DefaultInputToolBar(requireContext(), "1")
    }
    /**
     * Chosen location. An empty name means no location, and updatePostMomentEntity then writes the
     * placeholder address instead of coordinates.
     */
    var mPoiItem : PoiItem = PoiItem()
    /**
     * Inflated once, added as the adapter footer in initFooterView. addressView and deleteView
     * look up the same child views the draft observer updates.
     */
    val footView :View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.moment_addrass_item, null)
    }
    val addressView : TextView by lazy {
        footView.findViewById(R.id.address)
    }
    val deleteView : ImageView by lazy {
        footView.findViewById(R.id.address_delete_icon)
    }
    /**
     * Returns true when this block handles the back press by showing the dialog, and false to let
     * normal back handling go on. The list always ends with the add tile, so a size over 1 means
     * at least one real photo.
     */
    override val backBlock: () -> Boolean = {
            val count = binding.momentsDescriptionEd.text
            if(count.isNotEmpty() || viewModel.list.size > 1){
                val dialog  = DefaultConfirmDialog(this@PostQuestionFragment)
                dialog.setTitle("Whether to save this edit?")
                dialog.setLeftText(resources.getString(R.string.cancel))
                dialog.setRightText(resources.getString(R.string.save))
                dialog.setLeftClick {
                    // removeDraft returns a job, and the activity is finished only once that job
                    // completes, so the removal is not cut short.
                    viewModel.removeDraft(0).invokeOnCompletion {
                        requireActivity().finish()
                    }
                }
                dialog.setRightClick {
                    dialog.dismiss()
                   // Saves the current entity as a type 1 draft and finishes the activity only
                   // when the save job completes.
                   viewModel.saveDraft(updatePostMomentEntity(), 1).invokeOnCompletion {
                       requireActivity().finish()
                   }
                }
                dialog.show(childFragmentManager)
                true
            }else{
                // Nothing typed and no photo: a save is started in the fragment's scope without
                // waiting for it, and false lets the default back handling go ahead at once.
                launch {
                    viewModel.saveDraft(updatePostMomentEntity(), 1)
                }
                false
            }
        }

    var mIsSoftKeyBoardShowing = false

    /**
     * Detects the keyboard by comparing the visible frame's bottom with the display height. A gap
     * over a fifth of the height counts as open: with height 2000 and bottom 1200, the gap of 800
     * is over 400, so the toolbar is shown with offset 800. Its click handlers are set again on
     * each layout pass while open, and hide runs only on the open-to-closed change.
     */
    var onGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val r = Rect()
            requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r)
            var screenHeight = getScreenHeight()
            var heightDifference = screenHeight - r.bottom
            var wasOpened = mIsSoftKeyBoardShowing
            if (Math.abs(heightDifference) > screenHeight / 5) {
                mIsSoftKeyBoardShowing = true
                toolbar.setMEmojiClick {
                    emoji.toggle()
                }
                toolbar.setMAtClick {
                    findNavController().navigate(R.id.nav_contacts_list_fragment)
                }
                toolbar.show(binding.root,screenWidth / 2, heightDifference)
            } else {
                if(wasOpened){
                    toolbar.hide()
                }
                mIsSoftKeyBoardShowing = false
            }
        }
    }

   /**
    * Photo grid adapter. The last item is always drawn as the add icon, whatever its data, and the
    * delete badge is hidden on every cell because removal goes through dragging onto deleteLayout.
    */
   private val mAdapter = object : BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>(){
        override fun convertPayloads(
            bd: FeedbackImageListItemBinding,
            item: AcoPhoto,
            payloads: Bundle
        ) {

        }

       override fun createBinding(
           parent: ViewGroup,
           viewType: Int
       ): FeedbackImageListItemBinding = FeedbackImageListItemBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun convert(
            bd: FeedbackImageListItemBinding,
            holder: BaseViewHolder,
            item: AcoPhoto
        ) {
            val position = getItemPosition(item)
            val itemSize = data.size
            // Position is found by item lookup, so the add tile must stay last in data for the
            // icon to land on it.
            if (getItemPosition(item) == data.lastIndex){
                bd.image.load(
                    LifecycleUtils.lifecycle(context),
                    resources.getDrawable(R.mipmap.icon_feedback_image_add)
                )
            }else{
                // Real photos load from their local file path, which selectPhoto sets from the
                // cache copy.
                bd.image.load(LifecycleUtils.lifecycle(context), Uri.fromFile(File(item.path)))
            }
            bd.delete.visibility = View.GONE
        }
    }

    fun getScreenHeight(): Int {
        return requireActivity().windowManager.defaultDisplay.height
    }
    val screenWidth: Int
        get() = requireActivity().windowManager.defaultDisplay.getWidth()

    /**
     * Observers are registered before the draft and image list are requested, so the first values
     * they emit reach the UI.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.momentsDescriptionEd.hint =getString(R.string.questions_description_hit)
        acoMethod.init(binding.momentsDescriptionEd)
        // Each contact emitted by atContact becomes a mention span appended at the end of the
        // text, not at the cursor, followed by a space.
        viewModel.atContact.observe(this){
            (binding.momentsDescriptionEd.text as SpannableStringBuilder).append(acoMethod.newSpannable(it)).append(" ")
        }
        binding.pictureList.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.pictureList.adapter = mAdapter
        // Requests the type 1 draft, the same type saveDraft writes from backBlock.
        viewModel.getDraft(1)
        viewModel.draft.observe(this) {
            val latitude = it.latitude
            // The delete icon appears only when the draft carries a latitude. The address text is
            // set either way.
            if(latitude != null && latitude.isNotEmpty()){
                deleteView.visibility = View.VISIBLE
            }
            addressView.text = it.address
            // The plain content is set first, then each stored mention range is replaced with a
            // span. Start and end were saved as strings in updatePostMomentEntity, so an entry
            // with start "0" and end "5" wraps the first five characters.
            binding.momentsDescriptionEd.setText(it.content)
            it.atList.forEach { it ->
                (binding.momentsDescriptionEd.text as SpannableStringBuilder).replace((it.start?:"").toInt(),(it.end?:"").toInt(),
                    acoMethod.newSpannable(
                        ContactsEntity(
                            name = it.byAtPersonName,
                            userId = it.byAtPersonId
                        )
                    ))
            }
            // Lets clickable spans in the text react to taps.
            binding.momentsDescriptionEd.setMovementMethod(LinkMovementMethod.getInstance())
        }
        viewModel.imageList.observe(this) {
            mAdapter.setList(it)
            // Keeps the lazily created callback's data in step with the list shown in the grid.
            callBack.setDate(viewModel.imageList.value)
        }
        // Maps load states to toasts and the progress dialog. Only SUBMIT_SUCCESS also closes the
        // activity.
        viewModel.loadState.observe(this){
            when(it){
                PostMomentViewModel.ERROR -> {
                    showToast("error")
                    showDialog(false)
                }
                PostMomentViewModel.LOADDING -> {
                    showDialog(true)
                }
                PostMomentViewModel.SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                }
                PostMomentViewModel.SUBMIT_SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                    requireActivity().finish()
                }
            }
        }
        initFooterView()
        viewModel.initImageList()
        val back = DragCallBack(mAdapter, viewModel.list)
        // This callback, not the lazy callBack field, drives drag gestures on the grid.
        val itemTouchHelper = ItemTouchHelper(back)
        itemTouchHelper.attachToRecyclerView(binding.pictureList)
        binding.pictureList.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(binding.pictureList) {
            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                // Long press starts a drag on any cell except the last, which is the add tile.
                if (vh?.layoutPosition != viewModel.imageList.value?.size?.minus(1)) {
                    itemTouchHelper.startDrag(vh!!)
                }
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
            }
        })
        back.setDragListener(object : DragCallBack.DragListener {
            override fun clearView() {
                // After a drag ends, the adapter's reordered data is pushed back into imageList,
                // which runs its observer and refreshes the grid.
                viewModel.imageList.value = mAdapter.data
            }

            override fun deleteState(delete: Boolean) {
                // Switches the drop zone's background red while the dragged item is over the
                // delete position, grey otherwise.
                if (delete) {
                    //到达删除位置
                    binding.deleteLayout.background =
                        resources.getDrawable(R.drawable.moment_delete_red_bg)
                } else {
                    //未到达删除位置
                    binding.deleteLayout.background =
                        resources.getDrawable(R.drawable.moment_delete_grey_bg)
                }
            }

            override fun dragState(start: Boolean) {
                // The delete drop zone is visible only during a drag.
                if (start) {
                    binding.deleteLayout.visibility = View.VISIBLE
                } else {
                    binding.deleteLayout.visibility = View.GONE
                }
            }

            override fun remove(position: Int) {
            }
        }
        )
        // The add tile, the last position, opens the source picker. Any other cell opens the
        // gallery.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == adapter.data.size - 1) {
                selectPhoto()
            } else {
                val mediaList = arrayListOf<AcoPhoto>()
                viewModel.imageList.value?.let {
                    mediaList.addAll(it)
                }
                // Drops the trailing add tile. Because it is last, the clicked position still
                // indexes the same photo in galleryList.
                mediaList.removeAt(mediaList.lastIndex)
                viewModel.galleryList.value = mediaList
                findNavController().navigate(
                    R.id.nav_gallery, bundleOf(
                        "position" to position, "isCanDelete" to true
                    )
                )
            }
        }
        binding.momentsDescriptionEd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Refreshes the character counter after every edit.
                updateCountText(s, binding.countTv)
            }

        })
        initToolbar()
    }


    /**
     * Sets up the footer's location and question type controls. The local views here are the same
     * ones the lazy fields address.
     */
    private fun initFooterView(){
        val view = footView
        mAdapter.addFooterView(view)
        val addressView = view.findViewById<TextView>(R.id.address)
        val deleteView = view.findViewById<ImageView>(R.id.address_delete_icon)
        val questionType = view.findViewById<TextView>(R.id.question_type)
        val locationLayout = view.findViewById<ConstraintLayout>(R.id.location_layout)
        // Caps the location chip at half the app screen width.
        locationLayout.maxWidth = ScreenUtils.getAppScreenWidth() / 2
        locationLayout.setOnClickListener {
            launch {
                // Opens the POI picker with the current selection and suspends until it returns an
                // OK result, whose "poi" extra becomes the new selection.
                val intent = Router
                    .withApi(RouterService::class.java)
                    .toPoiSelectActivity(
                        requireContext(), mPoiItem
                    ).justStartForResultOk()
                mPoiItem = intent.extras?.get("poi") as PoiItem
                addressView.text = mPoiItem.name
                deleteView.visibility = View.VISIBLE
            }

        }
        deleteView.setOnClickListener {
            // Resets to an empty PoiItem, which updatePostMomentEntity reads as no location.
            mPoiItem = PoiItem()
            addressView.text = resources.getString(R.string.where_are_you)
            deleteView.visibility = View.GONE
        }

        viewModel.getQuestionTypeQuietly()
        // Each emission re-binds the question_layout click with the latest list. The chosen index
        // gives both the stored id and the shown name.
        viewModel.questionType.observe(this){ list ->
            val questionTypeList = list.map { it.name }
            view.findViewById<ConstraintLayout>(R.id.question_layout).setOnClickListener {
                val dialog = DefaultSelectItemDialog(this)
                dialog.show(childFragmentManager,questionTypeList.toTypedArray() ){
                    viewModel.mPostMomentEntity.questionType = list[it].id
                    questionType.text = questionTypeList[it]
                    true
                }
            }
        }
    }

    /**
     * Pins the toolBar view's bottom to the parent's bottom with a margin equal to the keyboard
     * height. Cloning from the root keeps all other constraints as they are.
     */
    private fun updateToolbar(keyboardHeight: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(
            binding.toolBar.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, keyboardHeight
        )
        constraintSet.applyTo(binding.root)
    }

    /**
     * Hides the question button and binds the layout's emoji and @ buttons, the latter going to
     * the contacts list that feeds atContact.
     */
    private fun initToolbar(){
        binding.questionBtn.visibility = View.GONE
        binding.emojiBtn.setOnClickListener {
            emoji.show()
        }
        binding.atBtn.setOnClickListener {
            findNavController().navigate(R.id.nav_contacts_list_fragment)
        }
    }
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden) {
            // Removing the listener while hidden keeps the keyboard toolbar logic from running
            // while another destination is on top.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            activityBar()?.setMainTitle(R.string.edit_questions)
            this@PostQuestionFragment.activityBar()?.setRightTitle(R.string.release)
            activityBar()?.rightTitle?.setOnClickListener {
                val s = binding.momentsDescriptionEd.text
                // Release does nothing when the text is empty and the image list holds at most the
                // add tile.
                if(s.isNullOrEmpty() && viewModel.imageList.value?.size!! <= 1){
                    return@setOnClickListener
                }
                viewModel.postQuestion(updatePostMomentEntity())
            }
            // The listener is added each time the fragment is shown and removed each time it is
            // hidden.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Rewrites the shared entity in place and returns that same instance, so posts and draft saves
     * carry whatever state it was left in.
     */
    fun updatePostMomentEntity() : PostMomentEntity{
        viewModel.mPostMomentEntity.content  = binding.momentsDescriptionEd.text.toString()
        viewModel.mPostMomentEntity.mediaList.clear()
        viewModel.mPostMomentEntity.mediaPathList.clear()
        // Every entry but the last, the add tile, becomes a Media. Each must already have an
        // uploadUrl. Local paths are added only when present.
        viewModel.list.forEachIndexed { index, it ->
            if (index != viewModel.list.lastIndex){
                viewModel.mPostMomentEntity.mediaList.add(Media(type = "0", url = it.uploadUrl!!))
                it.path?.let { it1 -> viewModel.mPostMomentEntity.mediaPathList.add(it1) }
            }
        }
        // With a location, the coordinates are stored as strings under WGS84. Without one, only
        // the address is set, to the placeholder text, and any earlier coordinates stay in the
        // entity.
        if(mPoiItem.name.isNotEmpty()){
            viewModel.mPostMomentEntity.address = mPoiItem.name
            viewModel.mPostMomentEntity.latitude =  mPoiItem.latitude.toString()
            viewModel.mPostMomentEntity.longitude = mPoiItem.longitude.toString()
            viewModel.mPostMomentEntity.coordinateSystem = "WGS84"
        }else{
            viewModel.mPostMomentEntity.address= resources.getString(R.string.where_are_you)
        }
        viewModel.mPostMomentEntity.userId = currentUser()?.userId
        // The mention list is rebuilt from the ContactsEntity spans in the text, so deleted
        // mentions drop out. Offsets are stored as strings for the draft observer to parse.
        viewModel.mPostMomentEntity.atList.clear()
        val mSpannableString = binding.momentsDescriptionEd.text
        val spans = mSpannableString.getSpans(0,mSpannableString.length ,ContactsEntity::class.java)
        spans.forEach {spanned ->
            viewModel.mPostMomentEntity.atList.add(
                At(
                    spanned.userId,spanned.name,
                    mSpannableString.getSpanStart(spanned).toString(),
                    mSpannableString.getSpanEnd(spanned).toString()
                )
            )
        }
        return viewModel.mPostMomentEntity
    }

    /**
     * Inflated with the fragment's own layoutInflater and not attached to the container.
     */
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PostMomentHomeFragmentBinding = PostMomentHomeFragmentBinding.inflate(layoutInflater)

    /**
     * Index 1 picks from the gallery, and any other index takes a photo. The gallery limit is
     * maxImage minus the real photo count: with a max of 9 and a list size of 4 (three photos plus
     * the tile), up to 6 can be picked.
     */
    private fun selectPhoto(){
        val dialog = DefaultSelectItemDialog(this)
        dialog.show(childFragmentManager, resources.getStringArray(R.array.photo_source)) {
            launch {
                var list =
                    when (it) {
                        1 -> {
                           PhotoSelect.pickImages(
                                requireActivity(),
                                viewModel.maxImage - (viewModel.list.size - 1)
                            ).map {
                                // Each chosen URI is copied to a cache file, and that path serves
                                // as both path and compressPath.
                                val path = FilesUtil.copyUriToCacheFile(it)?.absolutePath
                                AcoPhoto(
                                    uri = it,
                                    path = path,
                                    compressPath = path
                                )
                            }
                        }
                        else -> {
                            // takePhoto may return null, which leaves list null so nothing is
                            // uploaded.
                            PhotoSelect.takePhoto(requireActivity())?.let {
                                val path = FilesUtil.copyUriToCacheFile(it)?.absolutePath
                                listOf(
                                    AcoPhoto(
                                        uri = it,
                                        path = path,
                                        compressPath = path
                                    )
                                )
                            }
                        }

                    }
                // Only a non-empty selection goes to uploadFile.
                if(list != null && list.isNotEmpty()){
                    viewModel.uploadFile(list)
                }
            }
            true
        }
    }

    /**
     * Shows the current length through the count_text format, with "0" for null content. Above 20
     * characters the colour changes to colorPrimary, so 25 characters shows "25" in that colour.
     */
    private fun updateCountText(content: Editable?, textView: TextView) {
        var text = String.format(getString(R.string.count_text), "0")
        var color = R.color.dddd_white
        if (content != null) {
            text = String.format(getString(R.string.count_text), content.length.toString())
            if (content.length > 20) {
                color = R.color.colorPrimary
            }
        }
        textView.text = text
        textView.setTextColor(resources.getColor(color))
    }

    /**
     * Compresses the photos on the IO dispatcher, passing file URIs and paths in the same order.
     * Each photo must have a non-null path.
     */
    private suspend fun handlerPhoto(soruces: List<AcoPhoto>) : List<File> = withContext(Dispatchers.IO){
        CompressUtils.compress(
            requireContext(),
            soruces.map { Uri.fromFile(File(it.path!!)) }.toTypedArray(),
            soruces.map { it.path?:"" }.toTypedArray())
    }
}
