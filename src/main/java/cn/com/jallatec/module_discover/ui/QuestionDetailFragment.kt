/*
 * Shows one question with its answers, and lets the user follow, like, answer, reply, copy, report
 * or delete. initView wires every listener and LiveData observer once, then asks
 * QuestionDetailViewModel for the detail, whose emissions redraw the header. Server actions are
 * coroutine Jobs from the view model, and the screen is patched or the answer list refetched
 * inside each invokeOnCompletion. commentAdapter binds each answer row with its own like toggle,
 * reply input, nested reply list and photo grid. showKeyboard opens the answer composer, whose
 * photos come from viewModel.imageList and imageUrlList, the same state selectPhoto reads.
 */
package cn.com.jallatec.module_discover.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.databinding.FeedbackImageListItemBinding
import cn.com.jallatec.module_base.databinding.MomentDetailFragmentBinding
import cn.com.jallatec.module_base.databinding.QuestionCommentListItemBinding
import cn.com.jallatec.module_base.entity.AnswerQuestionEntity
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.SpanAtUserCallBack
import cn.com.jallatec.module_base.util.TextCommonUtils
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.entity.At
import cn.com.jallatec.module_base.widget.QuestionInputToolBar
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_discover.adapter.MomentPhotoAdapter
import cn.com.jallatec.module_discover.adapter.ReplyListAdapter
import cn.com.jallatec.module_discover.entity.DiscoverEvent
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel
import cn.com.jallatec.module_discover.viewmodel.QuestionDetailViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionDetailFragment : BaseVMFragment<MomentDetailFragmentBinding>() {
    /**
     * Obtained with requireActivity(), so the instance is scoped to the host activity rather than
     * this fragment and survives the fragment's view being recreated; lazy, so it is only resolved
     * on first use after attach.
     */
    val viewModel: QuestionDetailViewModel by lazy {
        getViewModel<QuestionDetailViewModel>(requireActivity())
    }
    /**
     * Mutable snapshot of this screen's state. It is filled from every detail emission (like flag,
     * follow state, list position) and gets commentCount after a top-level comment is posted; it
     * is only written here.
     */
    val discoverEvent: DiscoverEvent by lazy {
        DiscoverEvent()
    }
    /**
     * Passed unchanged as the type argument to the like, delete and reply calls below, so every
     * request from this screen carries the same value.
     */
    val dynamicType: String = "4"
    /**
     * Inflated with commentList as parent only to get its layout params; attachToRoot is false
     * because commentAdapter adds it itself through setEmptyView.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.no_comments_layout,
            binding.commentList,
            false
        )
    }
    /**
     * Read once from the arguments key "questionId"; falls back to "0" when the arguments or the
     * key are missing, and that value is then sent to every request.
     */
    val questionId by lazy {
        arguments?.getString("questionId") ?: "0"
    }
    /**
     * getInt already yields 0 for a missing key; the elvis covers a null arguments bundle. The
     * value is only copied into discoverEvent.
     */
    val position by lazy {
        arguments?.getInt("position") ?: 0
    }
    /**
     * Built on first tap of the toolbar's right image, with the report item list as its entries.
     */
    private val shareFragment by lazy {
        ShareFragment(this, ShareItem.createReportList())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // One photo adapter for the question header, reused across every detail emission; only its
        // list is replaced.
        val adapter = MomentPhotoAdapter(lifecycle)
        binding.commentsTv.text = resources.getString(R.string.answer_all)
        binding.commentsAction.text = resources.getString(R.string.to_answer)
        // Both callbacks tell the refresh layout to finish after a fixed 1000 ms, so the spinner
        // ends on that timer, not when the request returns.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // userId may be null here when no user is signed in; it is passed through as is.
                viewModel.nextPageComment(currentUser()?.userId,questionId)
                binding.smartRefresh.finishLoadMore(1000)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.smartRefresh.finishRefresh(1000)
                // Pull-to-refresh only re-requests the question detail; the header then redraws
                // through the questionDetail observer.
                viewModel.getQuestionDetail(currentUser()?.userId,questionId)
            }
        })
        // The four states come from PostMomentViewModel constants; any other value is ignored.
        // SUBMIT_SUCCESS also pops the navigation back stack after hiding the progress dialog.
        viewModel.loadState.observe(this@QuestionDetailFragment) {
            when (it) {
                PostMomentViewModel.LOADDING -> showDialog(true)
                PostMomentViewModel.SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                }

                PostMomentViewModel.ERROR -> {
                    showToast("error")
                    showDialog(false)
                }

                PostMomentViewModel.SUBMIT_SUCCESS -> {
                    showToast("success")
                    showDialog(false)
                    findNavController().popBackStack()
                }
            }
        }
        // Whichever share sheet item is picked, the selection is ignored and the link from
        // createLink is copied to the clipboard inside a launched coroutine.
        activityBar()?.imgRight?.setOnClickListener {
            shareFragment.show(parentFragmentManager) { _ ->
                launch({
                    ClipboardUtils.copyText(createLink())
                })
            }
        }
        // Initial load. It runs before the observer below is attached, but LiveData hands its
        // latest value to a newly active observer, so a fast result is still drawn.
        viewModel.getQuestionDetail(currentUser()?.userId, questionId)

        // Redraws the whole header on each emission, including the refetches that follow a follow
        // or unfollow.
        viewModel.questionDetail.observe(this) {
            discoverEvent.apply {
                isLike = it.isLikes
                followState = it.state
                this.position = this@QuestionDetailFragment.position
            }
            // Only the exact string "1" marks the question as liked; any other value, null
            // included, leaves it unselected.
            binding.like.isSelected = it.isLikes == "1"
            binding.userIcon.load(lifecycle,it.personIconUrl, circleCrop = true)
            binding.userName.text = it.personName
            binding.uploadTime.text = TimeUtils.discoverTime(it.askTime)
            binding.momentsDescription.text = it.content
            binding.viewCount.text = it.visitNum
            // A null or empty address hides the whole location row; otherwise the row is shown
            // with the text.
            if (it.address.isNullOrEmpty()) {
                binding.locationLayout.visibility = View.GONE
            } else {
                binding.locationLayout.visibility = View.VISIBLE
                binding.address.text = it.address
            }
            // Replaces the plain content set just above with spanned text built from atList.
            // Tapping a mention routes to that user's space by byAtPersonId.
            binding.momentsDescription.apply {
                text = TextCommonUtils.getAtText(
                    requireContext(),
                    it.atList.toMutableList(),
                    it.content,
                    resources.getColor(R.color.white),
                    object : SpanAtUserCallBack {
                        override fun onClick(view: View, userModel: At) {
                            Router.withApi(RouterService::class.java).toUserSpace(
                                requireContext(),
                                userModel.byAtPersonId
                            )
                        }
                    }
                )
            }
            // LinkMovementMethod is what lets the clickable mention spans receive taps; without it
            // the spans render but do nothing.
            binding.momentsDescription.movementMethod  = LinkMovementMethod.getInstance()
            // The layout manager and adapter are reassigned on every emission; the grid has three
            // columns.
            binding.photoList.layoutManager = GridLayoutManager(binding.photoList.context, 3)
            binding.photoList.adapter = adapter
            if (!it.mediaList.isNullOrEmpty()) {
                // Each media item becomes an AcoPhoto carrying only its URL as path. The same list
                // is handed to the gallery with the tapped index, so index 2 opens the third
                // photo.
                val ref = ArrayList<AcoPhoto>().also { list ->
                    for (i in it.mediaList) {
                        list.add(AcoPhoto(path = i.mediaUrl))
                    }
                }
                adapter.setList(ref)
                adapter.setOnItemClickListener { _, _, position ->
                    Router.withApi(RouterService::class.java).toGallery(
                        requireContext(),
                        ref,
                        position,
                        false
                    )
                }
            }

            // Maps state to label, icon and background. "1" and "2" share the following label but
            // use different icons, "3" uses the delete label and a separate background, and any
            // other value leaves the views as they were.
            when (it.state) {
                "0" -> {
                    binding.followTv.text =
                        requireActivity().resources.getString(R.string.follow)
                    binding.followIcon.setImageResource(R.mipmap.add_follow)
                    binding.followLayout.background =
                        requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                }

                "1" -> {
                    binding.followTv.text =
                        requireActivity().resources.getString(R.string.following)
                    binding.followIcon.setImageResource(R.mipmap.follwed_icon)
                    binding.followLayout.background =
                        requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                }

                "2" -> {
                    binding.followTv.text =
                        requireActivity().resources.getString(R.string.following)
                    binding.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                    binding.followLayout.background =
                        requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                }

                "3" -> {
                    binding.followTv.text =
                        requireActivity().resources.getString(R.string.delete)
                    binding.followIcon.setImageResource(R.mipmap.moment_delete_icon)
                    binding.followLayout.background =
                        requireActivity().resources.getDrawable(R.drawable.moment_follow_delete_btn_bg)
                }
            }
            // Re-registered on each emission, and the lambda captures that emission's detail. The
            // branch therefore follows the last loaded state, not what the button currently shows.
            binding.followLayout.setOnClickListener { _ ->
                when (it.state) {
                    "0" -> {
                        // State "0" sends "0", and states "1" and "2" send "1". Inside
                        // invokeOnCompletion, `it` is the completion cause, so the UI is flipped
                        // and the detail refetched only when the job ended normally.
                        currentUser()?.userId?.let { userId ->
                            viewModel.updateFollowState(userId, it.personId, "0").also { job ->
                                job.invokeOnCompletion {
                                    // Sets the following look right away, before the refetch
                                    // returns; the refetch's emission then redraws the button from
                                    // the server state.
                                    if (it == null) {
                                        viewModel.getQuestionDetail(currentUser()?.userId, questionId)
                                        binding.followTv.text =
                                            requireActivity().resources.getString(R.string.following)
                                        binding.followIcon.setImageResource(R.mipmap.follwed_icon)
                                        binding.followLayout.background =
                                            requireActivity().resources.getDrawable(
                                                R.drawable.moment_follow_btn_bg
                                            )
                                    }
                                }
                            }
                        }
                    }

                    "1" -> {
                        // Same flow as the "0" branch, but it sends "1" and resets the button to
                        // the follow look.
                        currentUser()?.userId?.let { userId ->
                            viewModel.updateFollowState(userId, it.personId, "1").also { job ->
                                job.invokeOnCompletion {
                                    if (it == null) {
                                        viewModel.getQuestionDetail(currentUser()?.userId, questionId)
                                        binding.followTv.text =
                                            requireActivity().resources.getString(R.string.follow)
                                        binding.followIcon.setImageResource(R.mipmap.add_follow)
                                        binding.followLayout.background =
                                            requireActivity().resources.getDrawable(
                                                R.drawable.moment_follow_btn_bg
                                            )
                                    }
                                }
                            }
                        }
                    }

                    "2" -> {
                        // State "2" sends the same "1" as state "1" and resets the button to the
                        // follow look.
                        currentUser()?.userId?.let { userId ->
                            viewModel.updateFollowState(userId, it.personId, "1").also { job ->
                                job.invokeOnCompletion {
                                    if (it == null) {
                                        viewModel.getQuestionDetail(currentUser()?.userId, questionId)
                                        binding.followTv.text =
                                            requireActivity().resources.getString(R.string.follow)
                                        binding.followIcon.setImageResource(R.mipmap.add_follow)
                                        binding.followLayout.background =
                                            requireActivity().resources.getDrawable(
                                                R.drawable.moment_follow_btn_bg
                                            )
                                    }
                                }
                            }
                        }
                    }

                    "3" -> {
                        // On confirm, deleteMoment is called with the question's id and
                        // dynamicType. The host activity is finished when that job completes,
                        // whatever the cause. The dialog is dismissed right away without waiting
                        // for the job.
                        val deleteDialog = DefaultConfirmDialog(this)
                        deleteDialog.apply {
                            setTitle("Delete Moment?")
                            setLeftText(resources.getString(R.string.cancel))
                            setRightText(resources.getString(R.string.delete))
                            setLeftClick {
                                dismiss()
                            }
                            setRightClick {
                                currentUser()?.userId?.let { userId ->
                                    viewModel.deleteMoment(userId, it.id, dynamicType)
                                        .invokeOnCompletion {
                                            requireActivity().finish()
                                        }
                                }
                                dismiss()
                            }
                            show(childFragmentManager)
                        }
                    }

                    "4" -> {}
                }
            }
        }
        binding.allComment.setOnClickListener {
            // top is relative to commentsTv's parent, so the scroll lands on the answers header
            // only while that parent sits at the top of scrollLayout's content.
            binding.scrollLayout.smoothScrollTo(0, binding.commentsTv.top)
        }
        // The direction comes from the button's current selected state. The progress dialog stays
        // up until the job completes; then the selection flips and the visible count moves by one,
        // for example "12" becomes "13".
        binding.like.setOnClickListener {
            if (binding.like.isSelected) {
                currentUser()?.userId?.let {
                    showDialog(true)
                    // The third argument is "0" for the question itself; the comment rows pass "1"
                    // plus the comment id.
                    viewModel.updateLikeState(it, "0", "0", dynamicType, questionId)
                        .invokeOnCompletion {
                            showDialog(false)
                            binding.like.isSelected = false
                            // The shown count is parsed with toInt, so likeCount must hold a plain
                            // integer; toInt throws on anything else.
                            val count = binding.likeCount.text.toString().toInt()
                            binding.likeCount.text = (count - 1).toString()
                        }
                }
            } else {
                currentUser()?.userId?.let {
                    showDialog(true)
                    viewModel.updateLikeState(it, "1", "0", dynamicType, questionId)
                        .invokeOnCompletion {
                            showDialog(false)
                            binding.like.isSelected = true
                            val count = binding.likeCount.text.toString().toInt()
                            binding.likeCount.text = (count + 1).toString()
                        }
                }
            }
        }
        // Nested scrolling is off so the list scrolls with the outer scrollLayout instead of on
        // its own.
        binding.commentList.apply {
            this.adapter = commentAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        }

        // The empty view's button opens the top-level comment input (type "0"), not the answer
        // composer.
        emptyView.findViewById<TextView>(R.id.to_comment).setOnClickListener {
            comment("0")
        }
        commentAdapter.setEmptyView(emptyView)
        // The menu strings depend on whether the long-pressed comment belongs to the signed-in
        // user. Both menus are read by index: 0 reply, 1 copy, 2 delete or report.
        commentAdapter.setOnItemLongClickListener { adapter, view, position ->
            val data = commentAdapter.data[position]
            val isEqual = data.observerInfo.observerId == currentUser()?.userId
            val stringArray = if (isEqual) {
                resources.getStringArray(R.array.discover_comment_1)
            } else {
                resources.getStringArray(R.array.discover_comment_2)
            }

            DefaultSelectItemDialog(this).also { dialog ->
                dialog.show(parentFragmentManager, stringArray) {
                    when (it) {
                        0 -> {
                            // A reply to the comment itself: type "1", with the comment's id and
                            // its author as the interacted user; replyId stays empty.
                            comment(
                                type = "1",
                                commentId = commentAdapter.data[position].id,
                                interactedId = commentAdapter.data[position].observerInfo.observerId
                            )
                        }

                        1 -> {
                            // Copies the comment's own text to the clipboard.
                            ClipboardUtils.copyText(commentAdapter.data[position].content)
                            showToast("Link successfully copied")
                        }

                        2 -> {
                            // Own comment: confirm, delete, then reload the list when the job
                            // completes, whatever the cause. Someone else's comment: open the
                            // report screen for that comment instead.
                            if (isEqual) {
                                currentUser()?.userId?.let { userId ->
                                    val deleteDialog = DefaultConfirmDialog(this)
                                    deleteDialog.apply {
                                        setTitle(resources.getString(R.string.delete_comment))
                                        setLeftText(resources.getString(R.string.cancel))
                                        setRightText(resources.getString(R.string.delete))
                                        setLeftClick {
                                            dismiss()
                                        }
                                        setRightClick {
                                            // "1" and the comment id select the comment being
                                            // removed; the trailing null is passed as is.
                                            viewModel.deleteComment(
                                                userId,
                                                "1",
                                                dynamicType,
                                                questionId,
                                                commentAdapter.data[position].id,
                                                null
                                            ).invokeOnCompletion {
                                                viewModel.getCommentListResult(userId, questionId)
                                            }
                                            dismiss()
                                        }
                                        show(childFragmentManager)
                                    }
                                }
                            } else {
                                Router.withApi(RouterService::class.java).toReport(
                                    requireContext(),
                                    "1",
                                    "0",
                                    questionId,
                                    commentAdapter.data[position].id
                                )
                            }
                        }
                    }
                    true
                }
            }
            // The long-click listener returns false once the dialog has been shown.
            false
        }
        // Also reached from the "replies" footer inside each row, which forwards through
        // setOnItemChildClick. Opens the reply list for that row position.
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            Router.withApi(RouterService::class.java).toReplyList(
                requireContext(),
                position,
                dynamicType,
                questionId
            )
        }
        // Each emission replaces the adapter's whole list, so local edits to row data last only
        // until the next fetch.
        viewModel.commentList.observe(this) {
            commentAdapter.setList(it)
        }
        viewModel.commentCount.observe(this@QuestionDetailFragment) {
            binding.allCommentCount.text = it.toString()
        }
        // This button opens the answer composer, which posts through answerQuestion, unlike the
        // empty view's button, which posts a comment.
        binding.commentsAction.setOnClickListener {
            showKeyboard()
        }
    }
    /**
     * Type "0" posts a top-level comment through commentMoment; any other type posts a reply built
     * from commentId, replyId and interactedId. The defaults are empty strings.
     */
    private fun comment(
        type: String,
        commentId: String = "",
        replyId: String = "",
        interactedId: String = ""
    ) {
        // Shown over the fragment root at offset 0,0; dismissing it also hides the soft keyboard.
        CommentInputToolBar(requireContext()).also {
            it.setOnDismissListener { KeyboardUtils.hideSoftInput(requireActivity()) }
            it.show(binding.root, 0, 0)
            // Ties an emoji panel to the toolbar's edit_text and swaps emoji_btn between the emoji
            // and keyboard icons as the panel opens and closes.
            val emojiPopup =
                EmojiPopup(
                    binding.root,
                    it.contentView.findViewById(R.id.edit_text),
                    onEmojiPopupDismissListener = {
                        it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.emoji_icon)
                    },
                    onEmojiPopupShownListener = {
                        it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.keyboard_icon)
                    }
                )
            it.setMEmojiClick {
                emojiPopup.toggle()
            }
            // Nothing is sent when no user is signed in, and empty text only shows a toast; the
            // toolbar stays open in both cases.
            it.setMSendClick {
                currentUser()?.userId?.let { userId ->
                    if (it.content.isEmpty()) {
                        showToast("Please input the content.")
                    } else {
                        if (type == "0") {
                            viewModel.commentMoment(
                                userId,
                                questionId,
                                it.content
                            ).invokeOnCompletion { _ ->
                                it.dismiss()
                                // Runs on any completion, since the cause is ignored. The count
                                // text goes up by one locally, for example "5" becomes "6", the
                                // new string is stored in discoverEvent.commentCount, and the list
                                // is refetched.
                                binding.allCommentCount.text =
                                    (binding.allCommentCount.text.toString()
                                        .toInt() + 1).toString().also { str ->
                                        discoverEvent.commentCount = str
                                    }
                                viewModel.getCommentListResult(userId, questionId)
                            }
                        } else {
                            // Reply from the long-press menu: "0" and null fill the third and
                            // fourth slots, and the signed-in user is sent both first and as the
                            // second-to-last argument.
                            viewModel.commentReply(
                                userId,
                                questionId,
                                "0",
                                null,
                                commentId,
                                replyId,
                                it.content,
                                userId,
                                interactedId
                            ).invokeOnCompletion { _ ->
                                it.dismiss()
                                // The list is reloaded on any completion, so the new reply appears
                                // in the row's first replies if the server returns it there.
                                viewModel.getCommentListResult(userId, questionId)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Created when the fragment is constructed, before initView. Its bind code reads the
     * fragment's viewModel, binding and lifecycle only when a row is bound, so those must be
     * usable by then.
     */
    private val commentAdapter =
        object : BaseBindingAdapter<CommentsEntity, QuestionCommentListItemBinding>() {

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): QuestionCommentListItemBinding {
                // Rows inflate against the parent for layout params without attaching; the
                // RecyclerView adds them itself.
                return QuestionCommentListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            }

            override fun convert(
                bd: QuestionCommentListItemBinding,
                holder: BaseViewHolder,
                item: CommentsEntity
            ) {
                // Loaded with the lifecycle in scope and cropped to a circle.
                bd.commentUserIcon.apply {
                    load(lifecycle,item.observerInfo.observerIconUrl, circleCrop = true)
                }
                bd.commentUserName.text = item.observerInfo.observerName
                // Only LinkType.LINK_TYPE taps open the web route; other link types are ignored. A
                // null content is passed as an empty string.
                bd.commentContent.apply {
                    setContent(item.content)
                    setLinkClickListener { type, content, selfContent ->
                        if (type == LinkType.LINK_TYPE) {
                            Router.withApi(RouterService::class.java).toWeb(
                                context,
                                content?:"",
                                null,
                                false
                            )
                        }
                    }
                }
                // Left null, and so blank, when the comment has no time.
                bd.commentTime.text = item.commentsTime?.let {
                    TimeUtils.discoverTime(
                        it
                    )
                }
                bd.commentLikeCount.text = item.likesNum
                bd.commentReplyCount.text = item.replyTotalNum
                bd.commentLikeIcon.isSelected = item.isLikes == "1"
                // Works like the question like, but on completion it also writes isLikes and
                // likesNum back into the adapter's data at the item's current index, so a later
                // rebind shows the new state. For example, likes "3" become "4".
                bd.commentLikeIcon.setOnClickListener {
                    if (bd.commentLikeIcon.isSelected) {
                        currentUser()?.userId?.let { userId ->
                            showDialog(true)
                            viewModel.updateLikeState(userId, "0", "1", dynamicType, questionId,item.id)
                                .invokeOnCompletion {
                                    showDialog(false)
                                    // getItemPosition looks the item up by its current index
                                    // instead of using the holder position captured at bind time.
                                    data[getItemPosition(item)].isLikes = "0"
                                    bd.commentLikeIcon.isSelected = false
                                    bd.commentLikeCount.text =
                                        "${(bd.commentLikeCount.text as String)
                                            .toInt() - 1}".also { count ->
                                            data[getItemPosition(item)].likesNum = count
                                        }
                                }
                        }
                    } else {
                        currentUser()?.userId?.let { userId ->
                            showDialog(true)
                            viewModel.updateLikeState(userId, "1", "1", dynamicType, questionId,item.id)
                                .invokeOnCompletion {
                                    showDialog(false)
                                    data[getItemPosition(item)].isLikes = "1"
                                    bd.commentLikeIcon.isSelected = true
                                    bd.commentLikeCount.text =
                                        "${(bd.commentLikeCount.text as String)
                                            .toInt() + 1}".also { count ->
                                            data[getItemPosition(item)].likesNum = count
                                        }
                                }
                        }
                    }
                }
                // Replies straight to this comment with its own input toolbar, set up the same way
                // as comment(). It sends dynamicType and the question's current text along with
                // the comment id and author.
                bd.commentReplyIcon.setOnClickListener {
                    CommentInputToolBar(requireContext()).also {
                        it.setOnDismissListener { KeyboardUtils.hideSoftInput(requireActivity()) }
                        it.show(binding.root, 0, 0)
                        val emojiPopup =
                            EmojiPopup(
                                binding.root,
                                it.contentView.findViewById(R.id.edit_text),
                                onEmojiPopupDismissListener = {
                                    it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                        .setImageResource(R.mipmap.emoji_icon)
                                },
                                onEmojiPopupShownListener = {
                                    it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                        .setImageResource(R.mipmap.keyboard_icon)
                                }
                            )
                        it.setMEmojiClick {
                            emojiPopup.toggle()
                        }
                        it.setMSendClick {
                            currentUser()?.userId?.let { userId ->
                                if (it.content.isEmpty()) {
                                    showToast("Please input the content.")
                                } else {
                                        // The question's visible text is passed as the fourth
                                        // argument, and the reply id slot is null.
                                        viewModel.commentReply(
                                            userId,
                                            questionId,
                                            dynamicType,
                                            binding.momentsDescription.text.toString(),
                                            item.id,
                                            null,
                                            it.content,
                                            userId,
                                            item.observerInfo.observerId
                                        ).invokeOnCompletion { _ ->
                                            it.dismiss()
                                            // The list is reloaded on any completion, because the
                                            // cause is ignored.
                                            viewModel.getCommentListResult(userId, questionId)
                                        }
                                }
                            }
                        }
                    }
                }
                // A fresh ReplyListAdapter on every bind, so a recycled row never keeps the
                // replies of its previous item.
                val adapter = ReplyListAdapter()
                bd.commentReplyList.apply {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        false
                    )
                    // Checked because the RecyclerView is reused across binds, and adding a
                    // decoration each time would stack the gaps.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(ItemGapDecoration().tb(resources.getDimensionPixelSize(R.dimen.pt10)))
                    }
                }
                // Shows the first replies the server sent. A null or empty list clears the nested
                // adapter with setList(null).
                if (!item.firstThreeReplyList.isNullOrEmpty()) {
                    adapter.setList(item.firstThreeReplyList)
                    // The footer appears only when replyTotalNum parses to more than 3. For
                    // example, "5" adds a footer formatted with 5, while "3" adds none. The value
                    // must be a plain integer for toInt.
                    if (item.replyTotalNum.toInt() > 3) {
                        // Inflated with a null root, so the footer gets default layout params. Its
                        // click is forwarded as a child click of this row, which opens the reply
                        // list.
                        adapter.addFooterView(
                            LayoutInflater.from(context)
                                .inflate(R.layout.replies_view, null).also {
                                    val textView = it.findViewById<TextView>(
                                        R.id.replies
                                    )
                                    val format = resources.getString(R.string.replies)
                                    textView.text = String.format(format, item.replyTotalNum.toInt())
                                }.apply {
                                    setOnClickListener {
                                        setOnItemChildClick(it, getItemPosition(item))
                                    }
                                })
                    }
                }else{
                    adapter.setList(null)
                }
                // Each bind with media assigns a new photo adapter, since photoAdapter builds one
                // per read. A row without media leaves commentsPhotoList untouched.
                if (item.mediaList.isNotEmpty()) {
                    bd.commentsPhotoList.also { recyclerView ->
                        recyclerView.adapter = photoAdapter
                        // Added once per RecyclerView. It sets a left inset of ((column + 1) *
                        // pt32).toInt() / 3 with three columns. If pt32 is 32 px, columns 0, 1 and
                        // 2 get 10, 21 and 32 px.
                        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                val position = parent.getChildAdapterPosition(view)
                                val spanCount = 3
                                val column = position % spanCount
                                outRect.left =
                                    ((column + 1) * parent.resources.getDimension(R.dimen.pt32)).toInt() / spanCount
                            }
                        })
                        recyclerView.itemDecorationCount
                    }
                    // Media URLs become AcoPhoto paths. The cast holds because the adapter of that
                    // type was assigned just above.
                    ArrayList<AcoPhoto>().also {
                        it.addAll(item.mediaList.map { AcoPhoto(path = it.mediaUrl) })
                    }.let {
                        (bd.commentsPhotoList.adapter as BaseBindingAdapter<AcoPhoto,
                                FeedbackImageListItemBinding>).setList(it)
                    }
                }
            }

            // Payload updates are not handled, so partial notifications leave the row as it is.
            override fun convertPayloads(
                bd: QuestionCommentListItemBinding,
                item: CommentsEntity,
                payloads: Bundle
            ) {

            }
        }
    /**
     * Answer composer: posts text plus already uploaded photos through answerQuestion. Its photo
     * list is kept in sync with viewModel.imageList.
     */
    private fun showKeyboard() {
        val editDrawer = QuestionInputToolBar(requireContext()).also {
            it.setOnDismissListener { KeyboardUtils.hideSoftInput(requireActivity()) }
            it.show(binding.root, 0, 0)
            val emojiPopup =
                EmojiPopup(
                    binding.root,
                    it.contentView.findViewById(R.id.edit_text),
                    onEmojiPopupDismissListener = {
                        it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.emoji_icon)
                    },
                    onEmojiPopupShownListener = {
                        it.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.keyboard_icon)
                    }
                )
            it.setMEmojiClick {
                emojiPopup.toggle()
            }
            it.setMSendClick {
                currentUser()?.userId?.let { userId ->
                    if (it.content.isEmpty()) {
                        showToast("Please input the content.")
                    } else {
                        // Every entry in imageUrlList must have an uploadUrl by now; the `!!`
                        // throws otherwise. Each entry becomes Media("0", url).
                        val data = AnswerQuestionEntity()
                        data.userId = userId
                        data.content = it.content
                        val list = viewModel.imageUrlList.mapIndexed { index, acoPhoto ->
                            Media("0", acoPhoto.uploadUrl!!)
                        }
                        data.mediaList = list
                        data.questionId = questionId
                        // A failure shows please_retry and success shows posted. In both cases the
                        // keyboard is hidden, the composer dismissed and the answer list reloaded.
                        viewModel.answerQuestion(data).invokeOnCompletion { e ->
                            if (e != null) {
                                showToast(resources.getString(R.string.please_retry))
                            } else {
                                showToast(
                                    resources.getString(R.string.posted)
                                )
                            }
                            KeyboardUtils.hideSoftInput(it.contentView)
                            it.dismiss()
                            viewModel.getCommentListResult(userId, questionId)
                        }
                    }
                }
            }
            // Picking photos goes through selectPhoto. Removing one replaces
            // viewModel.imageUrlList with the list the toolbar passes back.
            it.setMPhotoClick {
                selectPhoto()
            }
            it.setDeletePhoto {
                viewModel.imageUrlList = it
            }
        }
        // Old observers are removed first so that only the newest composer gets imageList updates;
        // each call to showKeyboard builds a new toolbar.
        viewModel.imageList.removeObservers(this)
        viewModel.imageList.observe(this) {
            editDrawer.updatePhotoList(it)
        }
    }
    /**
     * A getter, not a stored value: each read builds a new adapter, so every comment row that
     * shows photos gets its own instance.
     */
    val photoAdapter: BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>
        get() = object : BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup, viewType: Int
            ): FeedbackImageListItemBinding {
                return FeedbackImageListItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            }

            override fun convert(
                bd: FeedbackImageListItemBinding, holder: BaseViewHolder, item: AcoPhoto
            ) {
                // The delete control is hidden in this read-only grid. The image loads with the
                // lifecycle resolved from the item's context and rounded corners of pt16.
                bd.delete.visibility = View.GONE
                bd.image.load(
                    LifecycleUtils.lifecycle(context),
                    item.path,
                    cornerRadius = resources.getDimension(R.dimen.pt16),
                )
            }

            override fun convertPayloads(
                bd: FeedbackImageListItemBinding, item: AcoPhoto, payloads: Bundle
            ) {
            }
        }

    /**
     * Inflates from the fragment's own layoutInflater; the container argument is not used.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MomentDetailFragmentBinding {
        return MomentDetailFragmentBinding.inflate(layoutInflater)
    }

    var mIsSoftKeyBoardShowing = false

    /**
     * The right toolbar image belongs to the activity, so it is hidden while this fragment is
     * hidden. When shown again, it is made visible and reset to the more icon.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden) {
            activityBar()?.imgRight?.visibility = View.GONE
        } else {
            activityBar()?.imgRight?.visibility = View.VISIBLE
            activityBar()?.imgRight?.setImageResource(R.mipmap.icon_more)
        }
    }
    /**
     * Any choice in the source dialog launches handlerPhoto over the current imageUrlList; the
     * chosen index is not read, and the callback returns true.
     */
    private fun selectPhoto() {
        DefaultSelectItemDialog(this).apply {
            val array = this@QuestionDetailFragment.resources.getStringArray(R.array.photo_source)
            show(childFragmentManager, array) { _ ->
                launch({ handlerPhoto(viewModel.imageUrlList) })
                true
            }
        }
    }
    /**
     * Maps each photo path to a File on the IO dispatcher; a null path becomes File(""), and an
     * empty list gives an empty result.
     */
    private suspend fun handlerPhoto(soruces: List<AcoPhoto>): List<File> {
        val list = withContext(Dispatchers.IO) {
            soruces.map {
                File(it.path ?: "")
            }
        }
        return list
    }
    /**
     * Builds the share URL from ApiConfig.SHARE_HOST, the signed-in user's id (empty when signed
     * out), this questionId and a fixed iosOfAndroid value.
     */
    internal fun createLink(): String {
        return "${ApiConfig.SHARE_HOST}/#/qa?userId=${currentUser()?.userId ?: ""}&paramQuestionId=$questionId&iosOfAndroid=2"
    }
}
