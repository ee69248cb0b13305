/*
 * Shows one long-text moment in detail: its HTML body, author, like, follow and share controls,
 * and a paged comment list where each comment previews its replies. Data comes from
 * MomentDetailViewModel LiveData (momentDetail, commentList, commentCount, hasFocus) into the
 * views. Clicks call view-model jobs or suspend functions, then patch the visible views and cached
 * entities in place rather than waiting for a reload. Like, follow and comment changes are also
 * written into one DiscoverEvent, which onHidden publishes to DiscoverHomeModel when the fragment
 * is hidden. initView wires the adapter, listeners and observers, so it must run before any of
 * them can fire.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.CommentListItemBinding
import cn.com.jallatec.module_base.databinding.LongTextDetailFragmentBinding
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_discover.adapter.ReplyListAdapter
import cn.com.jallatec.module_discover.entity.DiscoverEvent
import cn.com.jallatec.module_discover.model.DiscoverHomeModel
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router
import util.justStart

class LongTextDetailFragment : BaseVMFragment<LongTextDetailFragmentBinding>() {

    // Store of this fragment, factory taken from the hosting activity
    val viewModel: MomentDetailViewModel by lazy {
        val activity = requireActivity()
        // The inner lazy's value is read at once, so the first access to viewModel creates the
        // instance, and later accesses reuse it through the outer lazy.
        createViewModelLazy(
            MomentDetailViewModel::class,
            { viewModelStore },
            { defaultViewModelCreationExtras },
            { activity.defaultViewModelProviderFactory }
        ).value
    }
    /**
     * Collects the latest like state, follow state and counts for this moment. It is filled from
     * momentDetail, changed by the click handlers, and handed to DiscoverHomeModel in onHidden.
     */
    val discoverEvent: DiscoverEvent by lazy { DiscoverEvent() }

    /**
     * Each argument falls back to a fixed default when the bundle or key is missing. dynamicId
     * falls back to "0", dynamicType to "5" and purpose to "0".
     */
    val dynamicId: String by lazy { arguments?.getString("dynamicId") ?: "0" }
    val dynamicType: String by lazy {
        arguments?.getString("dynamicType") ?: "5"
    }
    val purpose: String by lazy { arguments?.getString("purpose") ?: "0" }
    /**
     * getInt already returns 0 for a missing key, and the elvis operator covers a null bundle, so
     * position is 0 in both cases.
     */
    val position: Int by lazy { arguments?.getInt("position") ?: 0 }

    /**
     * Built on first click of the share button and reused afterwards. The same instance is
     * dismissed from inside its own item callback.
     */
    private val shareFragment: ShareFragment by lazy {
        ShareFragment(this, ShareItem.createReportList())
    }

    /**
     * The comment list is passed as the parent only so the layout params resolve. With
     * attachToRoot false, the view is not added to it; the adapter shows it when its data is
     * empty.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.no_comments_layout, binding.commentList, false)
    }

    var mIsSoftKeyBoardShowing = false

    /**
     * Set from the "openComment" argument in initView and cleared the first time hasFocus emits.
     * This keeps the comment box from opening again on later emissions.
     */
    var openComment = false

    /**
     * Binds each CommentsEntity row: avatar, name, linkified text, time, like and reply counts,
     * and up to the first replies. It also hooks the per-row like and reply actions to the view
     * model.
     */
    private val commentAdapter =
        object : BaseBindingAdapter<CommentsEntity, CommentListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): CommentListItemBinding {
                return CommentListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: CommentListItemBinding,
                holder: BaseViewHolder,
                item: CommentsEntity
            ) {
                bd.commentUserIcon.load(lifecycle, item.observerInfo.observerIconUrl, 0, 0, R.mipmap.default_user_icon, true)
                bd.commentUserName.text = item.observerInfo.observerName
                bd.commentContent.setContent(item.content)
                // Only links of LinkType.LINK_TYPE open the web route; other link types tapped in
                // a comment are ignored here. A null url becomes an empty string.
                bd.commentContent.setLinkClickListener { linkType, url, selfContent ->
                    if (linkType == LinkType.LINK_TYPE) {
                        Router.withApi(RouterService::class.java).toWeb(context, url ?: "", null, false)
                    }
                }
                // A null commentsTime yields a null text, which the TextView shows as empty.
                bd.commentTime.text = item.commentsTime?.let { TimeUtils.discoverTime(it) }
                bd.commentLikeCount.text = item.likesNum
                bd.commentReplyCount.text = item.replyTotalNum
                // The icon's selected state mirrors isLikes == "1", and the click handler below
                // uses it to choose unlike or like.
                bd.commentLikeIcon.isSelected = item.isLikes == "1"
                // The new count is worked out from the displayed text, not from the entity. For
                // example, "8" becomes "7" on unlike and "9" on like. The new like state and count
                // are then written back into data so a rebind of a recycled holder shows the same
                // values.
                bd.commentLikeIcon.setOnClickListener {
                    if (bd.commentLikeIcon.isSelected) {
                        showDialog(true)
                        // The statements after updateLikeStateSuspend run only once that suspend
                        // call returns. invokeOnCompletion hides the loading dialog whether the
                        // job completes, fails or is cancelled.
                        currentUser()?.userId?.let { it1 ->
                            launch({ viewModel.updateLikeStateSuspend(
                                it1,
                                "0",
                                "1", dynamicType, dynamicId, item.id
                            )
                                // getItemPosition is looked up again at write time rather than
                                // captured, because the row's position can change between the
                                // click and the response.
                                getItemPosition(item).let { it2 -> data[it2].isLikes = "0" }
                                bd.commentLikeIcon.isSelected = false
                                bd.commentLikeCount.text =
                                    ((bd.commentLikeCount.text as String).toInt() - 1).toString()
                                getItemPosition(item).let { it2 ->
                                    data[it2].likesNum =
                                        bd.commentLikeCount.text.toString()
                                }
                            }).invokeOnCompletion { showDialog(false) }
                        }
                    } else {
                        // Same as the unlike path with "1" in place of "0". The like count goes up
                        // by one, and nothing is sent without a current user id.
                        currentUser()?.userId?.let { it1 ->
                            showDialog(true)
                            launch({ viewModel.updateLikeStateSuspend(
                                it1,
                                "1",
                                "1", dynamicType, dynamicId, item.id
                            )
                                getItemPosition(item).let { it2 -> data[it2].isLikes = "1" }
                                bd.commentLikeIcon.isSelected = true
                                bd.commentLikeCount.text =
                                    ((bd.commentLikeCount.text as String).toInt() + 1).toString()
                                getItemPosition(item).let { it2 ->
                                    data[it2].likesNum =
                                        bd.commentLikeCount.text.toString()
                                }
                            }).invokeOnCompletion { showDialog(false) }
                        }
                    }
                }
                // Opens a fresh input popup anchored to the fragment root for each tap. Dismissing
                // it hides the soft keyboard.
                bd.commentReplyIcon.setOnClickListener {
                    val pop = CommentInputToolBar(requireContext())
                    pop.setOnDismissListener {
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                    pop.show(
                        binding.root as View, 0, 0
                    )

                    // The emoji panel types into the popup's edit_text. Its show and dismiss
                    // callbacks swap the popup's button icon between keyboard and emoji, so the
                    // icon always offers the other input.
                    val emojiPopup = EmojiPopup(
                        rootView = binding.root as View,
                        editText = pop.contentView.findViewById<View>(R.id.edit_text) as EditText,
                        onEmojiPopupShownListener = {
                            pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = {
                            pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.emoji_icon)
                        }
                    )

                    pop.setMEmojiClick {
                        emojiPopup.toggle()
                    }

                    pop.setMSendClick {
                        // An empty input shows a toast and sends nothing. Otherwise the reply
                        // targets this comment's id and its author's observerId. On completion the
                        // popup closes and the comment list is fetched again, whatever the
                        // outcome.
                        currentUser()?.userId?.let { it1 ->
                            if (pop.content.isEmpty()) {
                                showToast("Please input the content.")
                            } else {
                                viewModel.commentReply(
                                    it1,
                                    dynamicId,
                                    dynamicType,
                                    null,
                                    item.id,
                                    null,
                                    pop.content,
                                    it1,
                                    item.observerInfo.observerId
                                ).invokeOnCompletion {
                                    pop.dismiss()
                                    viewModel.getCommentListResult(
                                        it1,
                                        dynamicId,
                                        dynamicType
                                    )
                                }
                            }
                        }

                    }
                }
                // A new reply adapter is attached on every bind, so footers added for an earlier
                // item never carry over to a recycled row.
                val replyListAdapter = ReplyListAdapter()
                bd.commentReplyList.apply {
                    adapter = replyListAdapter
                    layoutManager = LinearLayoutManager(requireContext())
                    // Recycled rows keep their decorations, so the check stops a second gap
                    // decoration from stacking on a rebind.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            ItemGapDecoration()
                                .tb(resources.getDimensionPixelSize(R.dimen.pt10))
                        )
                    }
                }
                // A null or empty firstThreeReplyList clears the nested list through
                // setList(null). Otherwise the preview replies are shown.
                if (!item.firstThreeReplyList.isNullOrEmpty()) {
                    replyListAdapter.setList(item.firstThreeReplyList)
                    // A footer appears only when the total exceeds the three previewed replies.
                    // For example, replyTotalNum "5" formats R.string.replies with 5, while "3"
                    // adds no footer. replyTotalNum must parse as an Int here.
                    if (item.replyTotalNum.toInt() > 3) {
                        val footer =
                            LayoutInflater.from(context).inflate(R.layout.replies_view, null)
                        footer.findViewById<TextView>(R.id.replies).text =
                            String.format(
                                context.resources.getString(R.string.replies),
                                item.replyTotalNum.toInt()
                            )
                        // Tapping the footer raises the outer adapter's child-click event for this
                        // row. This reaches the listener set in initView, which opens the full
                        // reply list.
                        footer.setOnClickListener {
                            setOnItemChildClick(
                                it, getItemPosition(item)
                            )
                        }
                        replyListAdapter.addFooterView(footer)
                    }
                } else {
                    replyListAdapter.setList(null)
                }

            }

            // Left empty: payload-based partial updates change nothing on the row.
            override fun convertPayloads(
                bd: CommentListItemBinding,
                item: CommentsEntity,
                payloads: Bundle
            ) {
            }

        }


    /**
     * Loads the comment list and the moment detail, then registers every click listener and
     * LiveData observer used on this screen.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The comment list is requested only when a user id exists. The detail request further
        // down is sent with a nullable id.
        currentUser()?.userId?.let {
            viewModel.getCommentListResult(it, dynamicId, dynamicType)
        }
        openComment = arguments?.getBoolean("openComment") ?: false
        // hasFocus is used only as a trigger. Its value is ignored, and the first emission after
        // an "openComment" launch opens a top-level comment box.
        viewModel.hasFocus.observe(this) {
            if (openComment) {
                openComment = false
                comment("0")
            }
        }

        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh indicator is closed after a fixed 1000 ms delay, independent of when
                // the two requests finish.
                binding.smartRefresh.finishRefresh(1000)
                // A pull-to-refresh reloads both the moment detail and the first page of comments.
                viewModel.getMomentDetail(
                    currentUser()?.userId,
                    dynamicId,
                    "0",
                    dynamicType
                )
                currentUser()?.userId?.let {
                    viewModel.getCommentListResult(it, dynamicId, dynamicType)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The view model fetches the next comment page. The load-more indicator likewise
                // closes on a fixed 1000 ms delay.
                viewModel.nextPageComment(
                    currentUser()?.userId,
                    dynamicId, dynamicType
                )
                binding.smartRefresh.finishLoadMore(1000)
            }

        })

        binding.ivShare.setOnClickListener {
            shareFragment.show(parentFragmentManager) { shareItem ->
                launch({
                    // Share item "5" copies the link from createLink and closes the sheet. Item
                    // "7" opens the report route for this moment. Any other id does nothing.
                    when (shareItem.id) {
                        "5" -> {
                            ClipboardUtils.copyText(createLink())
                            showToast("Copied to clipboard")
                            shareFragment.dismiss()
                        }

                        "7" -> {
                            Router.withApi(RouterService::class.java).toReport(
                                requireContext(),
                                "0",
                                dynamicType, dynamicId
                            )
                        }

                        else -> {}
                    }
                })

            }
        }
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.getMomentDetail(
            currentUser()?.userId,
            dynamicId,
            "0",
            dynamicType
        )
        // A null detail counts as a missing moment: the app navigates to nav_context_not_exist,
        // and popUpTo nav_detail inclusive drops the detail destination from the back stack.
        // Pressing back then skips this screen.
        viewModel.momentDetail.observe(this) { it ->
            if (it == null) {
                val navOptions =
                    navOptions { popUpTo(R.id.nav_detail) { inclusive = true } }
                findNavController().navigate(
                    R.id.nav_context_not_exist,
                    null,
                    navOptions
                )
            } else {
                // The event starts from the server values and also carries this fragment's list
                // position and purpose, so whoever reads it can match it to the source item.
                discoverEvent.apply {
                    isLike = it.isLikes
                    followState = it.state
                    listCount = it.likesNum
                    commentCount = it.commentsNum
                    position = this@LongTextDetailFragment.position
                    purpose = this@LongTextDetailFragment.purpose
                }
                binding.like.isSelected = it.isLikes == "1"
                binding.likeCount.text = it.likesNum
                binding.infoTitle.text = it.title
                binding.viewCount.text = it.visitNum
                binding.ivCover.load(lifecycle, it.coverUrl)
                binding.userIcon.load(lifecycle, it.personIconUrl, 0, 0, R.mipmap.default_user_icon, true)
                binding.userName.text = it.personName
                binding.updateTime.text = TimeUtils.discoverTime(it.dynamicTime)
                binding.webView.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.webView.isRichText = false
                // With a null base URL and MIME type "text/html", the moment content is rendered
                // as an HTML document. The transparent background set just before lets the page
                // behind show through.
                binding.webView.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
                // A null or empty address hides the whole location row. Any other value shows it
                // with the text.
                if (it.address.isNullOrEmpty()) {
                    binding.locationLayout.visibility = View.GONE
                } else {
                    binding.locationLayout.visibility = View.VISIBLE
                    binding.address.text = it.address
                }
                // The state picks the button look. "0" shows follow, "1" shows following with the
                // followed icon, and "2" shows following with the mutual icon. "3" shows delete
                // with the delete background, and "4" hides the button. Any other value leaves the
                // layout as it is.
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

                    "4" -> {
                        binding.followLayout.visibility = View.GONE
                    }
                }
                // The listener is set again on every detail emission and captures that emission's
                // entity. Each successful toggle writes it.state, so the next click takes the new
                // branch.
                binding.followLayout.setOnClickListener { view ->
                    if (!AppViewStore.getInstance().isLogin) {
                        launch({
                            Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                        })
                    }
                    when (it.state) {
                        "0" -> {
                            currentUser()?.userId?.let { s ->
                                viewModel.updateFollowState(s, it.personId, "0")
                                    .apply {
                                        // Success is read from loadState after the job ends, not
                                        // from the job's exception. On failure the button and
                                        // state stay as they were.
                                        invokeOnCompletion { _ ->
                                            if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                                it.state = "1"
                                                discoverEvent.followState = "1"
                                                binding.followTv.text =
                                                    requireActivity().resources.getString(R.string.following)
                                                binding.followIcon.setImageResource(R.mipmap.follwed_icon)
                                                binding.followLayout.background =
                                                    requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                            }
                                        }
                                    }
                            }
                        }

                        "1" -> {
                            currentUser()?.userId?.let { s ->
                                viewModel.updateFollowState(s, it.personId, "1")
                                    .apply {
                                        invokeOnCompletion { _ ->
                                            if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                                it.state = "0"
                                                discoverEvent.followState = "0"
                                                binding.followTv.text =
                                                    requireActivity().resources.getString(R.string.follow)
                                                binding.followIcon.setImageResource(R.mipmap.add_follow)
                                                binding.followLayout.background =
                                                    requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                            }
                                        }
                                    }
                            }
                        }

                        "2" -> {
                            // From state "2", a successful unfollow moves to "5" instead of "0". A
                            // later click on "5" follows again and restores the mutual icon.
                            currentUser()?.userId?.let { s ->
                                viewModel.updateFollowState(s, it.personId, "1")
                                    .apply {
                                        invokeOnCompletion { _ ->
                                            if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                                it.state = "5"
                                                discoverEvent.followState = "5"
                                                binding.followTv.text =
                                                    requireActivity().resources.getString(R.string.follow)
                                                binding.followIcon.setImageResource(R.mipmap.add_follow)
                                                binding.followLayout.background =
                                                    requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                            }
                                        }
                                    }
                            }
                        }

                        "3" -> {
                            // Confirming delete sends deleteMoment and finishes the whole activity
                            // once that job completes, whatever the outcome. Cancel only closes
                            // the dialog.
                            val defaultConfirmDialog = DefaultConfirmDialog(this)
                            defaultConfirmDialog.setTitle("Delete Moment?")
                            defaultConfirmDialog.setLeftText(resources.getString(R.string.cancel))
                            defaultConfirmDialog.setRightText(resources.getString(R.string.delete))
                            defaultConfirmDialog.setLeftClick {
                                defaultConfirmDialog.dismiss()
                            }
                            defaultConfirmDialog.setRightClick {
                                currentUser()?.userId?.let { it1 ->
                                    viewModel.deleteMoment(it1, it.id, "0")
                                        .invokeOnCompletion {
                                            requireActivity().finish()
                                        }
                                }
                                defaultConfirmDialog.dismiss()

                            }
                            defaultConfirmDialog.show(childFragmentManager)
                        }

                        "4" -> {

                        }

                        "5" -> {
                            currentUser()?.userId?.let { s ->
                                viewModel.updateFollowState(s, it.personId, "0")
                                    .apply {
                                        invokeOnCompletion { _ ->
                                            if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                                it.state = "1"
                                                discoverEvent.followState = "1"
                                                binding.followTv.text =
                                                    requireActivity().resources.getString(R.string.following)
                                                binding.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                                                binding.followLayout.background =
                                                    requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                            }
                                        }
                                    }
                            }
                        }
                    }

                }
            }
        }
        binding.allComment.setOnClickListener {
            // Scrolls the outer scroll view so the comments header sits at the top.
            binding.scrollLayout.smoothScrollTo(0, binding.commentsTv.top)
        }
        binding.like.setOnClickListener {
            // As with the follow button, the like logic below still runs after the login route
            // starts. It only acts when currentUser() yields a user id.
            if (!AppViewStore.getInstance().isLogin) {
                launch({
                    Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                })
            }
            // Unlike is sent with "0" and like with "1"; the second "0" argument differs from the
            // "1" used for comment likes. After the suspend call returns, the selected state, the
            // count text and discoverEvent are all updated.
            if (binding.like.isSelected) {
                currentUser()?.userId?.let { it1 ->
                    showDialog(true)
                    launch({
                        viewModel.updateLikeStateSuspend(it1, "0", "0", dynamicType, dynamicId)
                        discoverEvent.isLike = "0"
                        binding.like.isSelected = false
                        // For example, a shown count of "12" becomes "11" here, and that text is
                        // then copied into discoverEvent.listCount.
                        binding.likeCount.text =
                            (binding.likeCount.text.toString().toInt() - 1).toString()
                        discoverEvent.listCount = binding.likeCount.text.toString()
                    }).invokeOnCompletion { showDialog(false) }
                }
            } else {
                currentUser()?.userId?.let { it1 ->
                    showDialog(true)
                    launch({
                        viewModel.updateLikeStateSuspend(it1, "1", "0", dynamicType, dynamicId)
                        discoverEvent.isLike = "1"
                        binding.like.isSelected = true
                        binding.likeCount.text =
                            (binding.likeCount.text.toString().toInt() + 1).toString()
                        // Both the like and the unlike path write listCount back to the event.
                        discoverEvent.listCount = binding.likeCount.text.toString()
                    }).invokeOnCompletion { showDialog(false) }
                }

            }
        }
        binding.commentList.apply {
            adapter = commentAdapter
            // Nested scrolling is off, so the list scrolls with the outer scrollLayout instead of
            // on its own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The "to comment" button inside the empty view either routes to login or opens the
        // top-level comment box.
        emptyView.findViewById<TextView>(R.id.to_comment).setOnClickListener {
            if (!AppViewStore.getInstance().isLogin) {
                launch({
                    Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                })
            } else {
                showCommentMoment()
            }

        }
        commentAdapter.setEmptyView(emptyView)
        // The menu comes from one of two string arrays, chosen by whether the long-pressed comment
        // is the current user's. Indexes map to actions: 0 replies, 1 copies the text, and 2
        // deletes for one's own comment or reports for anyone else's.
        commentAdapter.setOnItemLongClickListener { adapter, view, position ->
            val isSelf =
                commentAdapter.data[position].observerInfo.observerId == currentUser()?.userId
            val items =
                if (isSelf) resources.getStringArray(cn.com.jallatec.module_base.R.array.discover_comment_1) else resources.getStringArray(
                    cn.com.jallatec.module_base.R.array.discover_comment_2
                )
            val selectItemDialog = DefaultSelectItemDialog(this)

            selectItemDialog.show(
                parentFragmentManager, items, false
            ) {
                when (it) {
                    0 -> {
                        if (!AppViewStore.getInstance().isLogin) {
                            launch({
                                Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                            })
                        } else {
                            // The reply targets the pressed comment's id, with its author as
                            // interactedId. replyId keeps its empty default.
                            comment(
                                "1",
                                commentAdapter.data[position].id,
                                interactedId = commentAdapter.data[position].observerInfo.observerId
                            )
                        }
                    }

                    1 -> {
                        ClipboardUtils.copyText(commentAdapter.data[position].content)
                        showToast("Copied to clipboard")
                    }

                    2 -> {
                        if (isSelf) {
                            currentUser()?.userId?.let { it1 ->
                                val defaultConfirmDialog = DefaultConfirmDialog(this)
                                defaultConfirmDialog.setTitle(resources.getString(R.string.delete_comment))
                                defaultConfirmDialog.setLeftText(resources.getString(R.string.cancel))
                                defaultConfirmDialog.setRightText(resources.getString(R.string.delete))
                                defaultConfirmDialog.setLeftClick {
                                    defaultConfirmDialog.dismiss()
                                }
                                defaultConfirmDialog.setRightClick {
                                    // After the delete job ends, the comment list is fetched
                                    // again, whether or not it succeeded. The dialog is closed
                                    // right after the request is sent.
                                    viewModel.deleteComment(
                                        it1,
                                        "1",
                                        dynamicType,
                                        dynamicId,
                                        commentAdapter.data[position].id,
                                        null
                                    ).invokeOnCompletion {
                                        viewModel.getCommentListResult(
                                            it1,
                                            dynamicId,
                                            dynamicType
                                        )
                                    }
                                    defaultConfirmDialog.dismiss()
                                }
                                defaultConfirmDialog.show(childFragmentManager)
                            }
                        } else {
                            Router.withApi(RouterService::class.java).toReport(
                                requireContext(),
                                "1",
                                dynamicType, dynamicId, commentAdapter.data[position].id
                            )
                        }
                    }
                }
                true
            }
            false
        }
        // This fires both for child clicks on a row and for the reply footer's setOnItemChildClick
        // call. It opens the reply list with the adapter position and that comment entity.
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            Router.withApi(RouterService::class.java).toReplyList(
                requireContext(),
                position,
                dynamicType, dynamicId, commentAdapter.data[position]
            )
        }
        // Each emission replaces the whole adapter list. An empty list brings up the empty view.
        viewModel.commentList.observe(this) {
            commentAdapter.setList(it)
        }
        // The server count overwrites any local increment made by the comment popups once the list
        // is fetched again.
        viewModel.commentCount.observe(this) {
            binding.allCommentCount.text = it.toString()
        }

        binding.commentsAction.setOnClickListener {
            if (!AppViewStore.getInstance().isLogin) {
                launch({
                    Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                })
            } else {
                showCommentMoment()
            }
        }

    }

    /**
     * Joins the share host, the "/#/info" path and three query values. For example, user id 42 and
     * dynamicId 7 give "?userId=42&infoId=7&iosOfAndroid=2" after the path. Without a user, userId
     * is left empty.
     */
    private fun createLink(): String {
        return ApiConfig.SHARE_HOST +
                "/#/info" +
                "?userId=" + (currentUser()?.userId ?: "") +
                "&infoId=" + dynamicId + "&iosOfAndroid=2"
    }


    /**
     * Opens the top-level comment box. On send it posts the comment, then reports the outcome,
     * closes the popup, adds one to the shown total, mirrors that into discoverEvent and fetches
     * the comment list again.
     */
    fun showCommentMoment() {
        val pop = CommentInputToolBar(requireContext())
        pop.setOnDismissListener {
        }
        pop.show(
            binding.root as View, 0, 0
        )

        val emojiPopup = EmojiPopup(
            rootView = binding.root as View,
            editText = pop.contentView.findViewById<View>(R.id.edit_text) as EditText,
            onEmojiPopupShownListener = {
                pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        )

        pop.setMEmojiClick {
            emojiPopup.toggle()
        }

        pop.setMSendClick {
            currentUser()?.userId?.let { it2 ->
                if (pop.content.isEmpty()) {
                    showToast("Please input the content.")
                } else {
                    viewModel.commentMoment(
                        it2, dynamicId,
                        pop.content, dynamicType
                    ).invokeOnCompletion { it ->
                        if (it != null) {
                            showToast(resources.getString(R.string.please_retry))
                        } else {
                            showToast(resources.getString(R.string.posted))
                        }
                        KeyboardUtils.hideSoftInput(pop.contentView)
                        pop.dismiss()
                        // The total is bumped locally from the shown text, e.g. "4" to "5". The
                        // later commentCount emission then replaces it.
                        binding.allCommentCount.text =
                            (binding.allCommentCount.text.toString().toInt() + 1).toString()
                        discoverEvent.commentCount =
                            binding.allCommentCount.text.toString()
                        viewModel.getCommentListResult(
                            it2,
                            dynamicId,
                            dynamicType
                        )
                    }
                }
            }
        }
    }

    /**
     * type "0" posts a new comment on the moment. Any other type posts a reply to commentId, aimed
     * at interactedId. The defaults let callers omit the reply fields: initView passes only "0",
     * and the long-press menu passes "1" with the comment and author ids.
     */
    private fun comment(
        type: String,
        commentId: String = "",
        replyId: String = "",
        interactedId: String = ""
    ) {
        val pop = CommentInputToolBar(requireContext())
        pop.setOnDismissListener {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
        pop.show(
            binding.root as View, 0, 0
        )

        val emojiPopup = EmojiPopup(
            rootView = binding.root as View,
            editText = pop.contentView.findViewById<View>(R.id.edit_text) as EditText,
            onEmojiPopupShownListener = {
                pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                pop.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        )

        pop.setMEmojiClick {
            emojiPopup.toggle()
        }

        pop.setMSendClick {
            currentUser()?.userId?.let { it2 ->
                if (pop.content.isEmpty()) {
                    showToast("Please input the content.")
                } else {
                    // Like showCommentMoment, this path also updates
                    // discoverEvent.commentCount, so the published event carries the new count.
                    if (type == "0") {
                        viewModel.commentMoment(
                            it2, dynamicId,
                            pop.content, dynamicType
                        )
                            .invokeOnCompletion { it ->
                                pop.dismiss()
                                binding.allCommentCount.text =
                                    (binding.allCommentCount.text.toString().toInt() + 1).toString()
                                discoverEvent.commentCount =
                                    binding.allCommentCount.text.toString()
                                viewModel.getCommentListResult(
                                    it2,
                                    dynamicId,
                                    dynamicType
                                )

                            }
                    } else {

                        // Reply completion only closes the popup and fetches the list again. The
                        // shown total and discoverEvent.commentCount are not changed on this path.
                        viewModel.commentReply(
                            it2, dynamicId,
                            dynamicType, null, commentId,
                            replyId, pop.content,
                            it2,
                            interactedId
                        ).invokeOnCompletion {

                            pop.dismiss()
                            viewModel.getCommentListResult(
                                it2,
                                dynamicId,
                                dynamicType
                            )
                        }

                    }
                }
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): LongTextDetailFragmentBinding {
        // The view is inflated with the fragment's own layoutInflater and no parent. The container
        // argument is not used.
        return LongTextDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        // discoverEvent is only published when the fragment becomes hidden. Changes made while it
        // stays visible reach DiscoverHomeModel on the next hide.
        if (isHidden) {
            DiscoverHomeModel.instance.discoverEvent.value = discoverEvent
        }
    }


}
