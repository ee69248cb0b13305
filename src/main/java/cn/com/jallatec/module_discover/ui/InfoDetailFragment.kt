/*
 * Shows one info item's detail screen: a header, an HTML body, a like toggle and a paged comment
 * list with reply previews, plus actions to share, report, copy and delete comments. The item id
 * and type come from the fragment arguments. In initView the fragment asks the activity-scoped
 * InfoViewModel for the detail and the comments, then renders each LiveData value as it arrives.
 * User actions call back into the same view model. Likes patch the views only after the returned
 * job completes with loadState SUCCESS. Posting results come through commentStatus and
 * commentReplyStatus, and those observers reload the list. Comments and replies share one lazily
 * built CommentInputToolBar whose emoji and send handlers are replaced on every opening, so the
 * most recent opener decides what is sent.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.api.Code
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildShareEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.CommentListItemBinding
import cn.com.jallatec.module_base.databinding.InfoDetailFragmentBinding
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
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import cn.com.jallatec.module_discover.viewmodel.InfoViewModel
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router

import cn.com.jallatec.module_base.MyViewModelFactory

class InfoDetailFragment : BaseVMFragment<InfoDetailFragmentBinding>() {

    /**
     * Scoped to the hosting activity, so this InfoViewModel and its LiveData are shared with any
     * other fragment in the same activity that requests it with the same factory.
     */
    val viewModel: InfoViewModel by activityViewModels { MyViewModelFactory(InfoViewModel::class.java, null) }
    var mIsSoftKeyBoardShowing: Boolean = false
    /**
     * Read from the "openComment" argument in initView and cleared after first use, so the input
     * bar opens automatically at most once even if hasFocus emits several times.
     */
    var openComment: Boolean = false

    /**
     * Falls back to "0" when the arguments or the key are missing. The value is read on first
     * access and stays fixed for the fragment's lifetime.
     */
    val dynamicId: String by lazy {
        arguments?.getString("dynamicId") ?: "0"
    }

    /**
     * Defaults to "6" when not supplied. It is sent with likes, replies, deletes and reports
     * alongside dynamicId.
     */
    val dynamicType: String by lazy {
        arguments?.getString("dynamicType") ?: "6"
    }

    /**
     * A single input bar serves top-level comments and replies alike. Because it calls
     * requireContext, it must first be touched after the fragment is attached.
     */
    private val toolbar: CommentInputToolBar by lazy {
        CommentInputToolBar(requireContext())
    }
    /**
     * Built on the first share tap. The ShareItem handed to its callback carries the id that picks
     * the branch in the share handler.
     */
    private val shareFragment: ShareFragment by lazy {
        ShareFragment(this, ShareItem.createReportList())
    }

    /**
     * Inflated against commentList without being attached, so it gets that list's layout params.
     * It needs binding, so it may only be touched from initView onward.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.no_comments_layout, binding.commentList, false)
    }

    /**
     * Binds each CommentsEntity to a row. Like, reply and reply-preview wiring is redone on every
     * bind, so a recycled row always replaces the listeners of the item it showed before.
     */
    private val commentAdapter: BaseBindingAdapter<CommentsEntity, CommentListItemBinding> =
        object : BaseBindingAdapter<CommentsEntity, CommentListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): CommentListItemBinding {
                // Not attached to the parent here; the RecyclerView adds the row itself.
                return CommentListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            }

            override fun convert(
                bd: CommentListItemBinding,
                holder: BaseViewHolder,
                item: CommentsEntity
            ) {
                // Loads the commenter's avatar tied to the fragment lifecycle, cropped round, with
                // the default user icon as placeholder.
                bd.commentUserIcon.load(
                    lifecycle,
                    item.observerInfo.observerIconUrl,
                    placeholder = R.mipmap.default_user_icon,
                    circleCrop = true
                )
                bd.commentUserName.text = item.observerInfo.observerName
                bd.commentContent.setContent(item.content)
                // Only links of LinkType.LINK_TYPE open the in-app web page, and other types are
                // ignored. A null link target is passed on as an empty string.
                bd.commentContent.setLinkClickListener { type, content, selfContent ->
                    if (type == LinkType.LINK_TYPE) {
                        Router.withApi(RouterService::class.java).toWeb(context, content ?: "", null, false)
                    }
                }
                // A null commentsTime sets the text to null, which leaves the label empty.
                bd.commentTime.text = item.commentsTime?.let { TimeUtils.discoverTime(it) }
                bd.commentLikeCount.text = item.likesNum
                bd.commentReplyCount.text = item.replyTotalNum
                // isLikes is a string flag here; only "1" counts as liked, and any other value,
                // including null, shows as unliked.
                bd.commentLikeIcon.isSelected = item.isLikes == "1"
                // The icon's selected state, not the entity, decides the direction: selected sends
                // "0" to unlike, unselected sends "1" to like. The third argument is "1" together
                // with the comment id, where the article like button passes "0" and no id.
                bd.commentLikeIcon.setOnClickListener {
                    if (bd.commentLikeIcon.isSelected) {//点赞取消
                        // Without a signed-in user id nothing happens at all, not even the loading
                        // dialog.
                        currentUser()?.userId?.let {
                            showDialog(true)
                            viewModel.updateLikeState(it, "0", "1", dynamicType, dynamicId, item.id)
                                .invokeOnCompletion {
                                    showDialog(false)
                                    if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                                    // The position is looked up again at completion because the
                                    // list may have been replaced while the request ran. Updating
                                    // the entity too keeps a later rebind consistent with what is
                                    // on screen.
                                    data[getItemPosition(item)].isLikes = "0"
                                    bd.commentLikeIcon.isSelected = false
                                    // The new count comes from the label text, not the entity. For
                                    // example "12" becomes "11", and that same string is written
                                    // back to likesNum so the row and the data agree.
                                    bd.commentLikeCount.text = ((bd.commentLikeCount.text as String).toInt()-1).toString().also { likes ->
                                        data[getItemPosition(item)].likesNum =  likes
                                    }
                                }
                        }
                    } else {
                        currentUser()?.userId?.let {
                            showDialog(true)
                            viewModel.updateLikeState(it, "1", "1", dynamicType, dynamicId, item.id).invokeOnCompletion {
                                showDialog(false)
                                if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                                // Same as the unlike path in the other direction: on SUCCESS the
                                // entity becomes "1" and a label of "12" becomes "13".
                                data[getItemPosition(item)].isLikes = "1"
                                bd.commentLikeIcon.isSelected = true
                                bd.commentLikeCount.text = ((bd.commentLikeCount.text as String).toInt()+1).toString().also { likes ->
                                    data[getItemPosition(item)].likesNum =  likes
                                }
                            }
                        }
                    }
                }
                // Opens the shared bar to reply to this comment. Each tap creates a new EmojiPopup
                // and replaces the bar's emoji and send handlers, so a send always targets the
                // comment whose reply icon was tapped last.
                bd.commentReplyIcon.setOnClickListener {
                    toolbar.show(binding.root, 0, 0)
                    EmojiPopup(
                        rootView = binding.root,
                        editText = toolbar.contentView.findViewById(R.id.edit_text),
                        onEmojiPopupShownListener = {
                            toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = {
                            toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.emoji_icon)
                        }
                    ).apply {
                        // toggle switches between the emoji panel and the keyboard. The popup
                        // listeners swap the button image between keyboard and emoji icons to
                        // match.
                        toolbar.setMEmojiClick {
                            toggle()
                        }
                        toolbar.setMSendClick {
                            currentUser()?.userId?.let {
                                // Empty text is rejected locally with a toast; whitespace-only
                                // text passes this check.
                                if (toolbar.content.isEmpty()) {
                                    showToast("Please input the content.")
                                } else {
                                    // Arguments follow the same order as in comment(): this
                                    // comment's id sits where comment() passes commentId, null
                                    // where it passes replyId, and the commenter's observerId as
                                    // interactedId. The returned value is handed to showDialog
                                    // together with true.
                                    showDialog(
                                        true,
                                        viewModel.commentReply(
                                            it,
                                            dynamicId,
                                            dynamicType,
                                            null,
                                            item.id,
                                            null,
                                            toolbar.content,
                                            it,
                                            item.observerInfo.observerId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // A new ReplyListAdapter is made on every bind, so footers added for an earlier
                // item never carry over. A missing observerName becomes an empty string.
                val adapter = ReplyListAdapter()
                adapter.observerName = item.observerInfo.observerName ?: ""
                bd.commentReplyList.apply {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // Rows are recycled, so the gap decoration is added only when none exists.
                    // Otherwise every rebind would stack another gap.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            ItemGapDecoration().tb(resources.getDimensionPixelSize(R.dimen.pt10))
                        )
                    }
                }

                // With no preview replies the nested list gets null, and no footer is added.
                if (item.firstThreeReplyList.isNullOrEmpty()) {
                    adapter.setList(null)
                } else {
                    adapter.setList(item.firstThreeReplyList)
                    // At most the first-three list is shown. When replyTotalNum exceeds 3, for
                    // example "5", a footer shows the formatted total. replyTotalNum must parse as
                    // an integer here.
                    if (item.replyTotalNum.toInt() > 3) {
                        val view = LayoutInflater.from(context).inflate(R.layout.replies_view, null)
                        val replies = view.findViewById<TextView>(R.id.replies)
                        replies.text = String.format(
                            context.resources.getString(R.string.replies),
                            item.replyTotalNum.toInt()
                        )
                        // A footer tap is reported as an item-child click for this row's current
                        // position, which reaches the listener in initView that opens the full
                        // reply list.
                        view.setOnClickListener {
                            setOnItemChildClick(it, getItemPosition(item))
                        }
                        adapter.addFooterView(
                            view
                        )
                    }
                }
            }

            override fun convertPayloads(
                bd: CommentListItemBinding,
                item: CommentsEntity,
                payloads: Bundle
            ) {

            }

        }

    /**
     * Sets up loading, refresh, sharing, likes, the comment list and the posting results. Every
     * observer uses the fragment itself as lifecycle owner.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The first comment load happens only for signed-in users. This call passes dynamicType,
        // while the later reload calls leave it out.
        currentUser()?.userId?.let { viewModel.getCommentListResult(it, dynamicId, dynamicType) }
        openComment = arguments?.getBoolean("openComment") ?: false
        // hasFocus only acts as a trigger. Its first emission after the fragment was opened with
        // openComment true opens the bar in top-level mode ("0").
        viewModel.hasFocus.observe(this@InfoDetailFragment) {
            if(openComment){
                openComment = false
                comment("0")
            }
        }
        binding.smartRefresh.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Both spinners are stopped after a fixed 1000 ms delay, not when the
                    // responses arrive.
                    binding.smartRefresh.finishRefresh(1000)
                    currentUser().let {
                        // The detail is reloaded even when signed out, with a null user id, while
                        // the comment reload needs a user.
                        viewModel.getInfoDetail(it?.userId, dynamicId)
                    }
                    currentUser()?.userId?.let { viewModel.getCommentListResult(it, dynamicId) }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    currentUser().let {
                        // Asks for the next page of comments; the new list arrives through the
                        // commentList observer.
                        viewModel.nextPageComment(it?.userId, dynamicId)
                    }
                    binding.smartRefresh.finishLoadMore(1000)
                }
            })
        }

        // The share URL is fetched inside a coroutine each time an option is picked, before
        // branching on the option's id.
        binding.ivShare.setOnClickListener {
            shareFragment.show(parentFragmentManager) { shareItem ->
                launch({
                    val shareUrl = viewModel.getShareUrl(currentUser()?.userId, dynamicId)
                    // Ids 1, 2, 3 and 6 share to a channel and log share events with codes "1",
                    // "2", "5" and "4" respectively. Id 5 copies the link, id 7 reports the item
                    // or sends signed-out users to login, and id 4 does nothing.
                    when (shareItem.id) {
                        "1" -> {
                            shareFragment.shareUrl(
                                "WECHAT",
                                shareUrl,
                                viewModel.getShareDes(),
                                viewModel.getShareTitle(),
                                viewModel.getShareImg()
                            )
                            insertEvent(buildShareEvent("1", shareUrl, "1"))
                        }

                        "2" -> {
                            shareFragment.shareUrl(
                                "MOMENTS",
                                shareUrl,
                                viewModel.getShareDes(),
                                viewModel.getShareTitle(),
                                viewModel.getShareImg()
                            )
                            insertEvent(buildShareEvent("2", shareUrl, "1"))
                        }

                        "3" -> {//Facebook
                            shareFragment.shareUrl(
                                "FACEBOOK",
                                shareUrl,
                                viewModel.getShareDes(),
                                viewModel.getShareTitle(),
                                viewModel.getShareImg()
                            )
                            insertEvent(buildShareEvent("5", shareUrl, "1"))
                        }

                        "4" -> {
                        }

                        "5" -> {//copy link
                            ClipboardUtils.copyText(shareUrl)
                            showToast("Link successfully copied")
                        }

                        "6" -> {//Twitter
                            shareFragment.shareUrl(
                                "TWITTER",
                                shareUrl,
                                viewModel.getShareDes(),
                                viewModel.getShareTitle(),
                                viewModel.getShareImg()
                            )
                            insertEvent(buildShareEvent("4", shareUrl, "1"))
                        }

                        "7" -> {
                            // Reporting needs a signed-in user; "0" as the second argument here
                            // contrasts with "1" used when reporting a single comment.
                            if (!AppViewStore.instance.isLogin) {
                                launch({ requireActivity().toLogin() })
                            } else {
                                Router.withApi(RouterService::class.java)
                                    .toReport(
                                        requireContext(),
                                        "0",
                                        dynamicType,
                                        dynamicId
                                    )
                            }
                        }
                    }
                    // Runs after every option, including copy and report, as long as the detail
                    // has loaded.
                    viewModel.infoDetailEntity.value?.let {
                        viewModel.forwardMoment(
                            currentUser()?.userId,
                            dynamicId,
                            dynamicType
                        )
                    }
                })
            }
        }

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Requested before the observer is attached; LiveData still delivers its latest value to
        // an observer added later.
        viewModel.getInfoDetail(currentUser()?.userId, dynamicId)
        viewModel.infoDetailEntity.observe(this@InfoDetailFragment) {

            // Here isLikes is compared with the number 1, unlike the string "1" used for comment
            // rows.
            binding.like.isSelected = it.isLikes == 1
            binding.likeCount.text = it.likesNum

            binding.ivCover.load(lifecycle, it.coverUrl)

            binding.infoTitle.text = it.title

            binding.userIcon.load(
                lifecycle,
                it.personIconUrl,
                placeholder = R.mipmap.default_user_icon,
                circleCrop = true
            )

            binding.userName.text = it.personName

            // releaseTime is passed straight through, while the comment time above is null-checked
            // first.
            binding.updateTime.text = TimeUtils.discoverTime(it.releaseTime)

            // The transparent background lets the screen colour show behind the body. The HTML
            // loads with a null base URL, so relative links and images have no page to resolve
            // against.
            binding.webView.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.webView.isRichText = false
            binding.webView.loadDataWithBaseURL(
                null,
                it.content,
                "text/html",
                "UTF-8",
                null
            )

            // The location row is shown only when the address is not empty.
            if (it.address.isEmpty()) {
                binding.locationLayout.visibility = View.GONE
            } else {
                binding.locationLayout.visibility = View.VISIBLE
                binding.address.text = it.address
            }
        }

        binding.allComment.setOnClickListener {
            // Scrolls the outer scroll view so the comments header's top edge comes into view.
            binding.scrollLayout.smoothScrollTo(0, binding.commentsTv.top)
        }

        // The article like works like the comment like: the button's selected state picks the
        // direction, and the call passes "0" as target type with no comment id.
        binding.like.setOnClickListener {
            if (!AppViewStore.instance.isLogin) {
                launch({ requireActivity().toLogin() })
            }
            if (binding.like.isSelected) {
                currentUser()?.userId?.let {
                    showDialog(true)
                    viewModel.updateLikeState(it, "0", "0", dynamicType, dynamicId).invokeOnCompletion {
                        showDialog(false)
                        if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                        binding.like.isSelected = false
                        // Only on SUCCESS is the visible count moved by one, for example "7" to
                        // "6" here and "7" to "8" in the like branch.
                        binding.likeCount.text = (binding.likeCount.text.toString().toInt()-1).toString()
                    }
                }
            } else {
                currentUser()?.userId?.let {
                    showDialog(true)
                    viewModel.updateLikeState(it, "1", "0", dynamicType, dynamicId).invokeOnCompletion {
                        showDialog(false)
                        if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                        binding.like.isSelected = true
                        binding.likeCount.text = (binding.likeCount.text.toString().toInt()+1).toString()
                    }
                }
            }
        }

        binding.commentList.apply {
            adapter = commentAdapter
            // Nested scrolling is off so the list scrolls with the outer scroll layout rather than
            // on its own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        // Both the empty view's button and commentsAction send signed-out users to login and
        // otherwise open the bar for a top-level comment.
        emptyView.findViewById<TextView>(R.id.to_comment).setOnClickListener {
            if (!AppViewStore.instance.isLogin) {
                launch({ requireActivity().toLogin() })
                return@setOnClickListener
            }
            showCommentMoment()
        }

        // The adapter shows this view whenever the comment list is empty.
        commentAdapter.setEmptyView(emptyView)

        // Own comments get one menu array and others' comments another, but the chosen index means
        // the same for both: 0 replies, 1 copies, and 2 deletes an own comment or reports someone
        // else's. The position captured at the long press is reused when the dialog answers.
        commentAdapter.setOnItemLongClickListener { adapter, view, position ->
            val isSelf =
                commentAdapter.data[position].observerInfo.observerId == currentUser()?.userId
            val array =
                if (isSelf) resources.getStringArray(R.array.discover_comment_1) else resources.getStringArray(
                    R.array.discover_comment_2
                )
            DefaultSelectItemDialog(this).show(
                parentFragmentManager,
                array
            ) { i ->
                when (i) {
                    0 -> {//回复
                        if (!AppViewStore.instance.isLogin) {
                            launch({ requireActivity().toLogin() })
                        } else {
                            // The reply targets the long-pressed comment, with its author as
                            // interactedId and replyId left at its empty default.
                            comment(
                                "1",
                                commentAdapter.data[position].id,
                                interactedId = commentAdapter.data[position].observerInfo.observerId
                            )
                        }
                    }

                    1 -> {//复制
                        ClipboardUtils.copyText(commentAdapter.data[position].content)
                        showToast("Copied to clipboard")
                    }

                    2 -> {//删除
                        if (isSelf) {
                            currentUser()?.userId?.let { userId ->
                                val dialog = DefaultConfirmDialog(this)
                                dialog.title = resources.getString(R.string.delete_comment)
                                dialog.leftText = resources.getString(R.string.cancel)
                                dialog.rightText = resources.getString(R.string.delete)
                                dialog.leftClick = {
                                    dialog.dismiss()
                                }
                                // The dialog closes at once. The list is reloaded when the delete
                                // finishes, whatever its outcome.
                                dialog.rightClick = {
                                    viewModel.deleteComment(
                                        userId,
                                        "1",
                                        dynamicType,
                                        dynamicId,
                                        commentAdapter.data[position].id,
                                        null
                                    ).invokeOnCompletion {
                                        viewModel.getCommentListResult(
                                            userId,
                                            dynamicId
                                        )
                                    }
                                    dialog.dismiss()
                                }
                                // This dialog uses childFragmentManager, while the selection
                                // dialog uses parentFragmentManager.
                                dialog.show(childFragmentManager)
                            }
                        } else {
                            Router.withApi(RouterService::class.java)
                                .toReport(
                                    requireContext(),
                                    "1",
                                    dynamicType,
                                    dynamicId,
                                    commentAdapter.data[position].id
                                )
                        }
                    }
                }
                true
            }
            false
        }
        // Opens the full reply list with the row's position, the fixed type "6", this item's id
        // and the comment entity itself.
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            Router.withApi(RouterService::class.java).toReplyList(requireContext(),position,"6",dynamicId,commentAdapter.data[position])
        }
        // Each emission replaces the whole list, which rebinds every row and rebuilds its reply
        // preview.
        viewModel.commentList.observe(this@InfoDetailFragment) {
            commentAdapter.setList(it)
        }

        viewModel.commentCount.observe(this@InfoDetailFragment) {
            binding.allCommentCount.text = it.toString()
        }

        // Every outcome first hides the keyboard and closes the bar. On success the visible total
        // goes up by one, for example "4" to "5", and the list reloads. Code.COMMENT_DELETED gets
        // its own message, and any other value asks the user to retry.
        viewModel.commentStatus.observe(this@InfoDetailFragment) {
            KeyboardUtils.hideSoftInput(toolbar.contentView)
            toolbar.dismiss()
            if (it == MomentDetailViewModel.SUCCESS) {
                showToast(resources.getString(R.string.posted))
                binding.allCommentCount.text = (binding.allCommentCount.text.toString().toInt()+1).toString()
                viewModel.getCommentListResult(currentUser()?.userId, dynamicId)
            } else if (it == Code.COMMENT_DELETED) {
                showToast("The comment has been deleted")
            } else {
                showToast(resources.getString(R.string.please_retry))
            }
        }

        // Replies are handled the same way, except that the comment total is not increased.
        viewModel.commentReplyStatus.observe(this@InfoDetailFragment) {
            KeyboardUtils.hideSoftInput(toolbar.contentView)
            toolbar.dismiss()
            if (it == InfoViewModel.SUCCESS) {
                showToast(resources.getString(R.string.posted))
                viewModel.getCommentListResult(currentUser()?.userId, dynamicId)
            } else if (it == Code.COMMENT_DELETED) {
                showToast("The comment has been deleted")
            } else {
                showToast(resources.getString(R.string.please_retry))
            }
        }

        binding.commentsAction.setOnClickListener {
            if (!AppViewStore.instance.isLogin) {
                launch({ requireActivity().toLogin() })
                return@setOnClickListener
            }
            showCommentMoment()
        }

    }

    /**
     * Builds a share-page URL from the user id, a fixed language and platform flag, and this
     * item's id. It yields null when no user is signed in, and the inner return exits createLink
     * directly.
     */
    private fun createLink(): String? {
        return currentUser()?.userId?.let { userId ->
            return (ApiConfig.SHARE_HOST + "/#/info?userId=" + userId
                    + "&acceptLanguage=en"
                    + "&infoId=" + dynamicId
                    + "&iosOfAndroid=2")
        }
    }

    /**
     * Opens the bar to post a top-level comment on this item; it matches comment("0") without the
     * reply arguments.
     */
    fun showCommentMoment() {
        toolbar.show(binding.root, 0, 0)
        EmojiPopup(
            rootView = binding.root,
            editText = toolbar.contentView.findViewById(R.id.edit_text),
            onEmojiPopupShownListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        ).apply {
            toolbar.setMEmojiClick {
                toggle()
            }
            toolbar.setMSendClick {
                currentUser()?.userId?.let {
                    if (toolbar.content.isEmpty()) {
                        showToast("Please input the content.")
                    } else {
                        showDialog(true, viewModel.commentMoment(it, dynamicId, toolbar.content))
                    }
                }
            }
        }
    }

    /**
     * type "0" posts a top-level comment, and any other value posts a reply using commentId,
     * replyId and interactedId. Those three default to empty strings when not given.
     */
    private fun comment(
        type: String,
        commentId: String = "",
        replyId: String = "",
        interactedId: String = ""
    ) {
        toolbar.show(binding.root, 0, 0)
        EmojiPopup(
            rootView = binding.root,
            editText = toolbar.contentView.findViewById(R.id.edit_text),
            onEmojiPopupShownListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        ).apply {
            toolbar.setMEmojiClick {
                toggle()
            }
            toolbar.setMSendClick {
                currentUser()?.userId?.let {
                    if (toolbar.content.isEmpty()) {
                        showToast("Please input the content.")
                    } else {
                        if (type == "0") {
                            showDialog(true, viewModel.commentMoment(it, dynamicId, toolbar.content))
                        } else {
                            showDialog(
                                true,
                                viewModel.commentReply(
                                    it,
                                    dynamicId,
                                    dynamicType,
                                    null,
                                    commentId,
                                    replyId,
                                    toolbar.content,
                                    it,
                                    interactedId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InfoDetailFragmentBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached here.
        return InfoDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
    }
}
