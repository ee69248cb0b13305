/*
 * Shows one activity's detail page: a header built from the view model's activity item (cover,
 * HTML details, join state) above a paged, pull-to-refresh list of comments. The view model's
 * LiveData drive the UI. User actions (like, reply, comment, delete, join, share, report) call
 * view-model methods that return jobs or suspend, and when each finishes the code asks again for
 * the comment list or the activity detail so the observers redraw. dynamicId and dynamicType are
 * sent with every request, so initView must copy the intent's "activityId" extra into dynamicId
 * before the first load. Several actions check login first and send guests to the login screen.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ActivitiesDetailActivityBinding
import cn.com.jallatec.module_base.databinding.CommentListItemBinding
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_discover.adapter.ReplyListAdapter
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.xiaojinzi.component.impl.Router
import util.justStart

class ActivitiesDetailActivity :
    BaseVMActivity<HomeViewModel, ActivitiesDetailActivityBinding>() {

    /**
     * Identifier of the shown activity. It stays "0" unless the launching intent carries an
     * "activityId" string extra, which initView copies in before any request is made.
     */
    internal var dynamicId: String = "0"

    /**
     * Type code sent with every comment, like, report and delete request; nothing in this class
     * changes it from "1".
     */
    internal var dynamicType: String = "1"

    /**
     * Created on first use and then reused by both the top-bar more button and the share button,
     * so both open the same sheet instance built with the full item list.
     */
    internal val shareFragment by lazy {
        ShareFragment(this, ShareItem.createAllList())
    }

    /**
     * Inflated against commentList without attaching it, so the adapter can own it as its empty
     * view; its to_comment button is wired in initView.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.no_comments_layout, binding.commentList, false)
    }

    /**
     * Binds each CommentsEntity to a row: avatar, name, linkified content, time, like and reply
     * counts, a like toggle, a reply input bar, and a nested list of the first replies with an
     * optional "more replies" footer.
     */
    private val commentAdapter =
        object : BaseBindingAdapter<CommentsEntity, CommentListItemBinding>() {

            override fun createBinding(parent: ViewGroup, viewType: Int) =
                CommentListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun convert(
                bd: CommentListItemBinding,
                holder: BaseViewHolder,
                item: CommentsEntity
            ) {
                // Loads the observer's avatar tied to this activity's lifecycle, using the default
                // user icon both as placeholder and as error image.
                bd.commentUserIcon.load(
                    lifecycle,
                    item.observerInfo.observerIconUrl,
                    R.mipmap.default_user_icon,
                    0,
                    R.mipmap.default_user_icon,
                    true
                )
                bd.commentUserName.text = item.observerInfo.observerName
                bd.commentContent.setContent(item.content)
                // Only links of LinkType.LINK_TYPE open the in-app web page; other link types do
                // nothing, and a null link is passed on as an empty string.
                bd.commentContent.setLinkClickListener { type, link, _ ->
                    if (type == LinkType.LINK_TYPE) {
                        Router.withApi(RouterService::class.java)
                            .toWeb(context, link ?: "", null, false)
                    }
                }
                // A null commentsTime leaves the text null instead of formatting a time.
                bd.commentTime.text =
                    item.commentsTime?.run { TimeUtils.discoverTime(this) }
                bd.commentLikeCount.text = item.likesNum
                bd.commentReplyCount.text = item.replyTotalNum
                // The selected state mirrors the string flag: "1" shows liked, and any other value
                // shows unliked.
                bd.commentLikeIcon.isSelected = item.isLikes == "1"
                bd.commentLikeIcon.setOnClickListener {
                    if (!AppViewStore.instance.isLogin()) {
                        launch({
                            Router.withApi(RouterService::class.java)
                                .toLoginView(this@ActivitiesDetailActivity).justStart()
                        })
                    }
                    // getItemPosition looks the item up at click time, so the index is current
                    // even if rows moved after this row was bound.
                    updateLikeStatus(getItemPosition(item), dynamicType, dynamicId, item.id)
                }
                // Reply button: guests are sent to login, while logged-in users get an input bar
                // aimed at this comment. After posting, the whole comment list is reloaded instead
                // of patching the row.
                bd.commentReplyIcon.setOnClickListener {
                    if (!AppViewStore.instance.isLogin()) {
                        launch({
                            Router.withApi(RouterService::class.java)
                                .toLoginView(this@ActivitiesDetailActivity).justStart()
                        })
                    }
                    // The login screen has already been launched above, so a guest stops here
                    // before any input bar opens.
                    if (!AppViewStore.instance.isLogin()) return@setOnClickListener
                    val bar = CommentInputToolBar(this@ActivitiesDetailActivity)
                    bar.setOnDismissListener {
                        KeyboardUtils.hideSoftInput(this@ActivitiesDetailActivity)
                    }
                    // The emoji popup is bound to the bar's edit_text. It swaps the bar's emoji
                    // button to a keyboard icon while the popup is shown and back to the emoji
                    // icon when it closes.
                    bar.show(binding.root, 0, 0)
                    //获取表情控件
                    val popup: EmojiPopup = EmojiPopup(
                        binding.root,
                        bar.contentView.findViewById<EditText>(R.id.edit_text),
                        onEmojiPopupShownListener = OnEmojiPopupShownListener {
                            bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = OnEmojiPopupDismissListener {
                            bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.emoji_icon)
                        }
                    )
                    bar.setMEmojiClick {
                        popup.toggle()
                    }
                    bar.setMSendClick {
                        // Nothing happens without a current user id. Empty content only shows a
                        // toast and keeps the bar open.
                        currentUser(this@ActivitiesDetailActivity)?.userId?.also { userId ->
                            if (bar.content.isEmpty()) {
                                showToast("Please input the content.")
                            } else {
                                // This comment's id is the target, and its author's observerId is
                                // the interacted user. The sender's userId fills two argument
                                // slots.
                                val job = viewModel.commentReply(
                                    userId,
                                    dynamicId,
                                    dynamicType,
                                    null,
                                    item.id,
                                    null,
                                    bar.content,
                                    userId,
                                    item.observerInfo.observerId
                                )
                                showDialog(true, job)
                                // invokeOnCompletion runs whether the job succeeded, failed or was
                                // cancelled, so the bar closes and the list reloads in every case.
                                job.invokeOnCompletion {
                                    bar.dismiss()
                                    viewModel.getCommentListResult(
                                        userId,
                                        dynamicId,
                                        dynamicType
                                    )
                                }
                            }
                        }
                    }
                }
                // A fresh ReplyListAdapter and layout manager are set on every bind, so a recycled
                // row never keeps the replies of the comment it showed before.
                bd.commentReplyList.apply {
                    val adapter = ReplyListAdapter()
                    setAdapter(adapter)
                    layoutManager = LinearLayoutManager(
                        this@ActivitiesDetailActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // Rows are recycled and bound again, so the gap decoration is added only when
                    // none is present; without this check each bind would stack one more gap.
                    if (itemDecorationCount == 0) {
                        ItemGapDecoration()
                            .tb(resources.getDimensionPixelSize(R.dimen.pt10))
                            .also {
                                addItemDecoration(it)
                            }
                    }
                    // A null or empty firstThreeReplyList clears the nested adapter through
                    // setList(null).
                    if (!item.firstThreeReplyList.isNullOrEmpty()) {
                        adapter.setList(item.firstThreeReplyList)
                        // The footer appears only when more than three replies exist. For
                        // replyTotalNum "7", the replies format string is filled with 7 and the
                        // footer is added below the three shown replies.
                        if (item.replyTotalNum.toInt() > 3) {
                            LayoutInflater.from(context).inflate(R.layout.replies_view, null)
                                .apply {
                                    findViewById<TextView>(R.id.replies).apply {
                                        val format = context.resources.getString(R.string.replies)
                                        text = String.format(format, item.replyTotalNum.toInt())
                                    }
                                    setOnClickListener {
                                        // Passes the footer tap on as an item-child click of the
                                        // outer adapter at this comment's position. The
                                        // child-click listener set in initView turns that into
                                        // opening the full reply list.
                                        setOnItemChildClick(it, getItemPosition(item))
                                    }
                                }.also { adapter.addFooterView(it) }
                        }
                    } else {
                        adapter.setList(null)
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

    override fun inflateBinding() = ActivitiesDetailActivityBinding.inflate(layoutInflater)

    /**
     * Each time the screen comes back from the stopped state, the activity detail is fetched again
     * so the join and favourite state shown stay current.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getActivityDetail(dynamicId, currentUser(this)?.userId)
    }

    /**
     * Passes results on to ShareCore so share flows started from the share sheet receive their
     * callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Wires listeners and observers, reads the activity id and loads the comments, then ends with
     * autoRefresh, which runs onRefresh and so also loads the detail.
     */
    override fun initView(savedInstanceState: Bundle?) {
        customBar?.imgRight?.setImageResource(R.mipmap.icon_more)
        // This must run before the getCommentListResult call below, or the first request would go
        // out with the default id "0".
        intent?.extras?.apply {
            getString("activityId")?.also {
                dynamicId = it
            }
        }
        viewModel.getCommentListResult(currentUser(this)?.userId, dynamicId, dynamicType)
        // Pull-down reloads the detail and the first comment page, and pull-up asks the view model
        // for the next page. finishRefresh(1000) and finishLoadMore(1000) end the indicators after
        // 1000 ms whether or not the requests have finished.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.smartRefresh.finishRefresh(1000)
                viewModel.getActivityDetail(dynamicId, currentUser(this@ActivitiesDetailActivity)?.userId)
                viewModel.getCommentListResult(currentUser(this@ActivitiesDetailActivity)?.userId, dynamicId, dynamicType)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.nextPageComment(
                    currentUser(this@ActivitiesDetailActivity)?.userId, dynamicId, dynamicType
                )
                binding.smartRefresh.finishLoadMore(1000)
            }
        })
        // The more button reuses the share sheet. Its callback ignores the chosen item and opens
        // the report screen with target type "0", reporting the activity itself.
        customBar?.imgRight?.setOnClickListener {
            shareFragment.show(supportFragmentManager) {
                Router.withApi(RouterService::class.java)
                    .toReport(this, "0", dynamicType, dynamicId)
            }
        }
        // Nested scrolling is switched off so the list does not handle nested scrolls itself.
        binding.commentList.apply {
            adapter = commentAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                this@ActivitiesDetailActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // Empty-state button: guests go to login and stop here, while logged-in users open a
        // top-level comment bar (comment type "0").
        emptyView.findViewById<TextView>(R.id.to_comment)
            .setOnClickListener {
                if (!AppViewStore.instance.isLogin()) {
                    launch({
                        Router.withApi(RouterService::class.java)
                            .toLoginView(this@ActivitiesDetailActivity).justStart()
                    })
                    return@setOnClickListener
                }
                comment("0")
            }
        commentAdapter.setEmptyView(emptyView)
        // A long press opens a menu whose entries come from discover_comment_1 when the current
        // user wrote the comment, otherwise from discover_comment_2. Index 0 replies, 1 copies the
        // text, and 2 either deletes one's own comment or reports someone else's.
        commentAdapter.setOnItemLongClickListener { _, _, position ->
            val isMine = commentAdapter.data[position].observerInfo.observerId ==
                    currentUser(this)?.userId
            val items = if (isMine) {
                resources.getStringArray(R.array.discover_comment_1)
            } else {
                resources.getStringArray(R.array.discover_comment_2)
            }
            DefaultSelectItemDialog(this).show(supportFragmentManager, items) { index ->
                when (index) {
                    0 -> {
                        if (!AppViewStore.instance.isLogin()) {
                            launch({
                                Router.withApi(RouterService::class.java)
                                    .toLoginView(this@ActivitiesDetailActivity).justStart()
                            })
                        } else {
                            // Reply path: comment type "1" with this comment's id and its author
                            // as interactedId; replyId keeps its default "".
                            comment(
                                "1",
                                commentAdapter.data[position].id,
                                interactedId = commentAdapter.data[position].observerInfo.observerId
                            )
                        }
                    }
                    1 -> {
                        ClipboardUtils.copyText(commentAdapter.data[position].content)
                        showToast("Link successfully copied")
                    }
                    // Own comment: a confirm dialog whose right button deletes it. Anyone else's:
                    // the report screen opens with target type "1" and this comment's id.
                    2 -> {
                        if (isMine) {
                            currentUser(this@ActivitiesDetailActivity)?.userId?.also { userId ->
                                DefaultConfirmDialog(this@ActivitiesDetailActivity).apply {
                                    setTitle(this@ActivitiesDetailActivity.resources.getString(R.string.delete_comment))
                                    setLeftText(this@ActivitiesDetailActivity.resources.getString(R.string.cancel))
                                    setRightText(this@ActivitiesDetailActivity.resources.getString(R.string.delete))
                                    setLeftClick {
                                        dismiss()
                                    }
                                    setRightClick {
                                        val job = viewModel.deleteComment(
                                            userId,
                                            "1",
                                            dynamicType,
                                            dynamicId,
                                            commentAdapter.data[position].id,
                                            null
                                        )
                                        // The list reloads when the delete job completes, whatever
                                        // its outcome. The dialog closes at once without waiting
                                        // for the job.
                                        job.invokeOnCompletion {
                                            viewModel.getCommentListResult(userId, dynamicId)
                                        }
                                        dismiss()
                                    }
                                    show(supportFragmentManager)
                                }
                            }
                        } else {
                            Router.withApi(RouterService::class.java)
                                .toReport(this@ActivitiesDetailActivity,"1", dynamicType, dynamicId, commentAdapter.data[position].id)
                        }
                    }
                }
                // The menu callback returns true. The long-click listener itself returns false, so
                // the long press is not reported as consumed.
                true
            }
            false
        }
        // The only child click raised here comes from the reply footer. It opens the reply list
        // with the row position, type, activity id and the whole comment entity.
        commentAdapter.setOnItemChildClickListener { _, _, position ->
            Router.withApi(RouterService::class.java).toReplyList(
                this@ActivitiesDetailActivity,
                position,
                dynamicType,
                dynamicId,
                commentAdapter.data[position]
            )
        }
        // setList replaces the adapter's whole content with each emitted list. An empty list shows
        // emptyView.
        viewModel.commentList.observe(this) {
            commentAdapter.setList(it)
        }
        // A null detail is ignored. Otherwise the header and footer are rebuilt from scratch on
        // each emission.
        viewModel.activitiyItem.observe(this) {
            if (it == null) return@observe
            binding.tvState.visibility = View.VISIBLE
            binding.tvTitle.text = it.title
            binding.ivCover.load(
                lifecycle, it.coverUrl,
                R.mipmap.icon_goods_place,
                error = R.mipmap.icon_goods_place
            )
            // The web view gets a transparent background so the layout behind it shows through.
            binding.detailContent.setBackgroundColor(resources.getColor(R.color.transparent))
            // Details are loaded as HTML with a null base URL. When details is null, the web view
            // keeps whatever it showed before.
            it.details?.apply {
                binding.detailContent.isRichText = false
                binding.detailContent.loadDataWithBaseURL(
                    null, this, "text/html", "UTF-8", null
                )
            }
            // The favourite icon is enabled only when collectionStatus equals "1".
            binding.ivFavor.isEnabled = it.collectionStatus == "1"
            // State "2" disables the state label and join button, dims the label, hides cancel and
            // shows the ended text. Any other state enables them. A joinStatus of "1" then turns
            // the join button into a comment button with cancel shown, while any other joinStatus
            // keeps "want to join".
            if (it.state == "2") {
                binding.tvState.isEnabled = false
                binding.tvState.setTextColor(resources.getColor(R.color.white_40))
                binding.tvJoinCancel.visibility = View.GONE
                binding.tvJoin.isEnabled = false
                binding.tvJoin.text = getString(R.string.event_endend)
            } else {
                binding.tvState.isEnabled = true
                binding.tvJoin.isEnabled = true
                binding.tvState.setTextColor(resources.getColor(R.color.black))
                if (it.joinStatus == "1") {
                    binding.tvJoin.text = getString(R.string.activity_join_comment)
                    binding.tvJoinCancel.visibility = View.VISIBLE
                    // The click listener is replaced on every emission, so it always matches the
                    // latest joinStatus.
                    binding.tvJoin.setOnClickListener { showInputBar() }
                } else {
                    binding.tvJoin.text = getString(R.string.activity_want_join)
                    binding.tvJoinCancel.visibility = View.GONE
                    binding.tvJoin.setOnClickListener {
                        if (!AppViewStore.instance.isLogin()) {
                            launch({
                                Router.withApi(RouterService::class.java).toLoginView(this@ActivitiesDetailActivity).justStart()
                            })
                            return@setOnClickListener
                        }
                        // Logged-in users who have not joined are sent to the registration list
                        // for this activity.
                        Router.withApi(RouterService::class.java)
                            .toActivityRegisterList(this, dynamicId)
                    }
                }
            }
            binding.llFooter.visibility = View.VISIBLE
            // The state string is parsed and used as an index into activities_state_discover.
            // State "2", for example, shows the third entry.
            binding.tvState.text =
                resources.getStringArray(R.array.activities_state_discover)[it.state.toInt()]
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The chosen share item is handed to shareToPlatform inside a launched coroutine.
        binding.ivShare.setOnClickListener {
            shareFragment.show(supportFragmentManager) { shareItem ->
                launch({
                    shareToPlatform(shareItem)
                })
            }
        }
        // Cancel join sends joinActivity with "0" and reloads the detail when the job completes.
        // Without a current user from appViewStore, no request is sent.
        binding.tvJoinCancel.setOnClickListener {
            if (!AppViewStore.instance.isLogin()) {
                launch({
                    Router.withApi(RouterService::class.java).toLoginView(this@ActivitiesDetailActivity).justStart()
                })
            }
            appViewStore.currentUser()?.userId?.also {
                val job = viewModel.joinActivity(dynamicId, it, "0")
                showDialog(true, job)
                job.invokeOnCompletion {
                    viewModel.getActivityDetail(dynamicId, currentUser(this)?.userId)
                }
            }
        }
        // autoRefresh starts the refresh layout's refresh, which calls onRefresh above and so
        // loads the detail and the first comment page.
        binding.smartRefresh.autoRefresh()
    }

    override fun bindViewModel() = HomeViewModel::class.java

    /**
     * Used by the join button once the user has joined. It posts a top-level comment through
     * commentMoment, and on completion hides the keyboard, closes the bar and reloads the
     * comments. Unlike comment(), it shows no success or failure toast.
     */
    fun showInputBar() {
        val bar = CommentInputToolBar(this)
        bar.setOnDismissListener {}
        bar.show(binding.root, 0, 0)
        //获取表情控件
        val popup: EmojiPopup = EmojiPopup(
            binding.root,
            bar.contentView.findViewById<EditText>(R.id.edit_text),
            onEmojiPopupShownListener = OnEmojiPopupShownListener {
                bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = OnEmojiPopupDismissListener {
                bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        )
        bar.setMEmojiClick {
            popup.toggle()
        }
        bar.setMSendClick {
            currentUser(this)?.userId?.also { userId ->
                if (bar.content.isEmpty()) {
                    showToast("Please input the content.")
                } else {
                    val job = viewModel.commentMoment(
                        userId,
                        dynamicId,
                        bar.content,
                        dynamicType
                    )
                    showDialog(true, job)
                    job.invokeOnCompletion {
                        KeyboardUtils.hideSoftInput(bar.contentView)
                        bar.dismiss()
                        viewModel.getCommentListResult(userId, dynamicId, dynamicType)
                    }
                }
            }
        }
    }

    /**
     * Type "0" posts a top-level comment on the activity, and any other value posts a reply built
     * from commentId, replyId and interactedId, which default to empty strings. Both paths close
     * the bar, show please_retry or posted depending on the job's outcome, then reload the comment
     * list.
     */
    private fun comment(
        type: String,
        commentId: String = "",
        replyId: String = "",
        interactedId: String = ""
    ) {
        val bar = CommentInputToolBar(this)
        bar.setOnDismissListener { KeyboardUtils.hideSoftInput(this) }
        bar.show(binding.root, 0, 0)
        //获取表情控件
        val popup: EmojiPopup = EmojiPopup(
            binding.root,
            bar.contentView.findViewById<EditText>(R.id.edit_text),
            onEmojiPopupShownListener = OnEmojiPopupShownListener {
                bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = OnEmojiPopupDismissListener {
                bar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            }
        )
        bar.setMEmojiClick {
            popup.toggle()
        }
        bar.setMSendClick {
            currentUser(this)?.userId?.also { userId ->
                if (bar.content.isEmpty()) {
                    showToast("Please input the content.")
                } else if (type == "0") {
                    val job = viewModel.commentMoment(
                        userId,
                        dynamicId,
                        bar.content,
                        dynamicType
                    )
                    showDialog(true, job)
                    // e is the completion cause: it is non-null when the job failed or was
                    // cancelled, which picks the retry toast.
                    job.invokeOnCompletion { e ->
                        bar.dismiss()
                        if (e != null) {
                            showToast(resources.getString(R.string.please_retry))
                        } else {
                            showToast(resources.getString(R.string.posted))
                        }
                        viewModel.getCommentListResult(userId, dynamicId, dynamicType)
                    }
                } else {
                    val job = viewModel.commentReply(
                        userId,
                        dynamicId,
                        dynamicType,
                        null,
                        commentId,
                        replyId,
                        bar.content, userId,
                        interactedId
                    )
                    showDialog(true, job)
                    job.invokeOnCompletion { e ->
                        bar.dismiss()
                        if (e != null) {
                            showToast(resources.getString(R.string.please_retry))
                        } else {
                            showToast(resources.getString(R.string.posted))
                        }
                        viewModel.getCommentListResult(userId, dynamicId, dynamicType)
                    }
                }
            }
        }
    }

    /**
     * Toggles the like on the comment at position. Once the suspend call returns, the row is
     * updated locally. For example, isLikes "1" with likesNum "5" sends "0" and then stores
     * isLikes "0" and likesNum "4".
     */
    private fun updateLikeStatus(
        position: Int,
        type: String,
        dynamicId: String,
        commentId: String = ""
    ) {
        val target = commentAdapter.data[position]
        val newState = if (target.isLikes == "1") {
            "0"
        } else {
            "1"
        }
        // The launched job goes to showDialog. The second lambda handles errors and returns true.
        showDialog(true, launch({
            // Without a current user id the coroutine ends before any request is sent.
            val userId = currentUser(this@ActivitiesDetailActivity)?.userId ?: return@launch
            viewModel.updateLikeStateSuspend(
                userId,
                newState,
                "1",
                type,
                dynamicId,
                commentId
            )
            // Reached only when updateLikeStateSuspend returns without throwing, so a failed
            // request leaves the count and flag unchanged.
            val count = if (newState == "1") target.likesNum.toInt() + 1
            else target.likesNum.toInt() - 1
            target.isLikes = newState
            target.likesNum = count.toString()
            commentAdapter.notifyDataSetChanged()
        }, {
            // An ApiException with code "9001" removes the row at the position captured on click;
            // any other error shows the retry toast.
            if (it is ApiException && it.code == "9001") {
                showToast("The comment has been deleted")
                commentAdapter.removeAt(position)
                commentAdapter.notifyDataSetChanged()
            } else {
                showToast(resources.getString(R.string.please_retry))
            }
            true
        }))
    }

    /**
     * Wraps content in an html page whose style block colours anchor links #2FEDD9.
     */
    private fun beautifyWebView(content: String): String {
        return """
            <html><header>
            <style>
            a{
                color: #2FEDD9;
            }
            </style>
            $content</header></html>"""
    }

}
