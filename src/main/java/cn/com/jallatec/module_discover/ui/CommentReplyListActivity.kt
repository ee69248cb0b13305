/*
 * Shows one comment with its replies and lets the user like or unlike the comment and each reply,
 * write replies, and copy, delete or report replies. initView reads the comment and its ids from
 * the intent, then calls autoRefresh, which runs the refresh listener that asks the ViewModel for
 * the reply list. The commentReplyList LiveData observer then fills the adapter. Each send or
 * delete completion calls autoRefresh again, so the list is always reloaded through that same
 * listener. The header, the adapter and comment() all read the fields dynamicType, dynamicId and
 * commentsEntity at click or bind time, so these must be set before any of those paths run.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.CommentReplyListActivityBinding
import cn.com.jallatec.module_base.databinding.CommentReplyListItemBinding
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_discover.viewmodel.CommentReplyViewModel
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router

class CommentReplyListActivity : BaseVMActivity<CommentReplyViewModel, CommentReplyListActivityBinding>() {
    var position = 0
    /**
     * dynamicType and dynamicId keep "0", and commentsEntity keeps an empty entity, when the
     * intent lacks that extra.
     */
    var dynamicType = "0"
    var dynamicId = "0"
    var commentsEntity = CommentsEntity()
    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(resources.getString(R.string.comments))
        // Bundle.getInt returns 0 when the key is absent, so position stays 0 in that case.
        intent?.extras?.let {
            position = it.getInt("position")
        }
        intent?.extras?.getString("dynamicType")?.let {
            dynamicType = it
        }
        intent?.extras?.getString("dynamicId")?.let {
            dynamicId = it
        }
        intent?.extras?.getParcelable<CommentsEntity>("commentsEntity")?.let {
            commentsEntity = it
        }
        // This listener is the only place the reply list is requested; autoRefresh and every
        // post-send refresh go through it.
        binding.smartRefresh.setOnRefreshListener {
            // The indicator closes after a 1000 ms delay, set here independently of when the
            // request returns.
            binding.smartRefresh.finishRefresh(1000)
            // userId is passed even when null, so the list is requested for guests too.
            viewModel.getCommentReplyList(this.currentUser()?.userId, dynamicType, dynamicId, commentsEntity.id)
        }
        // Starts the first load by running the listener above. The listener reads the fields at
        // call time, so they must already be filled from the extras.
        binding.smartRefresh.autoRefresh()

        // Inside run the receiver is commentsEntity, so observerInfo, commentsTime and id below
        // are the comment's own fields.
        commentsEntity.run {
            binding.commentUserIcon.load(lifecycle,observerInfo.observerIconUrl,placeholder = R.mipmap.default_user_icon, circleCrop = true)
            binding.commentUserName.text=observerInfo.observerName
            binding.commentContent.setContent(commentsEntity.content)
            // Only LINK_TYPE links open the web page; other link types are ignored, and a null URL
            // is passed as an empty string.
            binding.commentContent.setLinkClickListener { type, content, selfContent ->
                if (type == LinkType.LINK_TYPE) {
                    Router.withApi(RouterService::class.java).toWeb(this@CommentReplyListActivity, content ?: "", null, false)
                }
            }
            // When commentsTime is null the text is set to null and the view shows nothing.
            binding.commentTime.text=commentsTime?.let { TimeUtils.discoverTime(it) }
            // isLikes equal to "1" marks the comment as already liked; any other value shows it
            // unliked.
            binding.commentLikeIcon.isSelected=commentsEntity.isLikes=="1"
            binding.commentLikeCount.text=commentsEntity.likesNum
            // The icon's selected state picks the direction: selected sends "0" to unlike,
            // otherwise "1" to like. The comment uses target "1" here, while replies use "2" in
            // the adapter. Nothing happens when no user is logged in.
            binding. commentLikeIcon.setOnClickListener {
                if (binding. commentLikeIcon.isSelected) {
                    this@CommentReplyListActivity.currentUser()?.userId?.let {
                        showDialog(true)
                        // id is commentsEntity.id because of the run receiver.
                        viewModel.updateLikeState(it, "0", "1", this@CommentReplyListActivity.dynamicType, id).invokeOnCompletion {
                            showDialog(false)
                            // The icon and count change only when loadState reports SUCCESS after
                            // the job ends. The count comes from the text on screen, so "5"
                            // becomes "4".
                            if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                            binding. commentLikeIcon.isSelected=false
                            binding. commentLikeCount.text=(binding. commentLikeCount.text.toString().toInt()-1).toString()
                        }
                    }
                } else {
                    this@CommentReplyListActivity.currentUser()?.userId?.let {
                        showDialog(true)
                        viewModel.updateLikeState(it, "1", "1", this@CommentReplyListActivity.dynamicType, id)
                            .invokeOnCompletion {
                            showDialog(false)
                            if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                            binding. commentLikeIcon.isSelected=true
                            binding. commentLikeCount.text=(binding. commentLikeCount.text.toString().toInt()+1).toString()
                        }
                    }
                }
            }
            // The header reply icon opens the input toolbar to reply to the comment itself.
            binding.commentReplyIcon.setOnClickListener {
                val dialog = CommentInputToolBar(this@CommentReplyListActivity)
                dialog.setOnDismissListener {
                    KeyboardUtils.hideSoftInput(this@CommentReplyListActivity)
                }
                dialog.show(binding.root, 0, 0)
                // The emoji popup is bound to the toolbar's edit_text, found through its
                // contentView. Its show and dismiss callbacks swap the toggle button between the
                // keyboard and emoji icons.
                val popup = EmojiPopup(
                    rootView = binding.root,
                    editText = dialog.contentView.findViewById(R.id.edit_text),
                    onEmojiPopupShownListener = {
                        dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)

                    },
                    onEmojiPopupDismissListener = {
                        dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
                    })
                dialog.setMEmojiClick {
                    popup.toggle()
                }
                // This path uses commentsEntity.dynamicId, while the bottom action bar uses the
                // activity's dynamicId. The addressee is the comment author's observerId.
                dialog.setMSendClick {
                    this@CommentReplyListActivity.currentUser()?.userId?.let {
                        viewModel.commentReply(
                            it, commentsEntity.dynamicId, this@CommentReplyListActivity.dynamicType, null, commentsEntity.id, null,
                            dialog.content,
                            it, commentsEntity.observerInfo.observerId
                        ).invokeOnCompletion {
                            // This runs when the job completes, in any outcome: it closes the
                            // toolbar and reloads the list.
                            dialog.dismiss()
                            binding.smartRefresh.autoRefresh()
                        }
                    }
                }
            }
        }
        // Each emission reattaches the adapter and a vertical layout manager, then setList
        // replaces the rows with the new list.
        viewModel.commentReplyList.observe(this) {
            binding.replyList.adapter=replyListAdapter
            binding.replyList.layoutManager=LinearLayoutManager(this@CommentReplyListActivity, RecyclerView.VERTICAL, false)
            replyListAdapter.setList(it)
        }
        // The count comes from the ViewModel rather than from the header entity, so it follows
        // each reload.
        viewModel.commentCount.observe(this) {
            binding.commentReplyCount.text=it.toString()
        }
        // The bottom action also replies to the top comment. Unlike the header icon, it hands the
        // job to showDialog, so the loading dialog is linked to that request.
        binding.commentsAction.setOnClickListener {
            val dialog = CommentInputToolBar(this@CommentReplyListActivity)
            dialog.setOnDismissListener {
                KeyboardUtils.hideSoftInput(this@CommentReplyListActivity)
            }
            dialog.show(binding.root, 0, 0)
            val popup = EmojiPopup(
                rootView = binding.root,
                editText = dialog.contentView.findViewById(R.id.edit_text),
                onEmojiPopupShownListener = {
                    dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)
                },
                onEmojiPopupDismissListener = {
                    dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
                })
            dialog.setMEmojiClick {
                popup.toggle()
            }
            dialog.setMSendClick {
                this@CommentReplyListActivity.currentUser()?.userId?.let {
                    val job = viewModel.commentReply(
                        it, dynamicId, dynamicType, null, commentsEntity.id, null,
                        dialog.content,
                        it, commentsEntity.observerInfo.observerId
                    )
                    showDialog(true, job)
                    job.invokeOnCompletion {
                        dialog.dismiss()
                        binding.smartRefresh.autoRefresh()
                    }
                }
            }
        }
    }

    /**
     * The adapter is built when the activity is constructed, but convert reads dynamicType,
     * dynamicId and commentsEntity only when a row binds, after initView has set them.
     */
    val replyListAdapter: BaseBindingAdapter<ReplyEntity, CommentReplyListItemBinding> =
        object : BaseBindingAdapter<ReplyEntity,CommentReplyListItemBinding>(){
            override fun createBinding(parent: ViewGroup, viewType: Int): CommentReplyListItemBinding {
                return CommentReplyListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            // Binds one reply row: avatar, name, content, the optional "reply to" label, time,
            // like state, reply button and long-press menu.
            override fun convert(bd: CommentReplyListItemBinding, holder: BaseViewHolder, item: ReplyEntity) {
                bd.interactionIcon.load(lifecycle=lifecycle,uri = item.interactionIconUrl,placeholder = R.mipmap.default_user_icon, circleCrop = true)
                bd.interactionName.text=item.interactionName
                bd.interactionContent.setContent(item.interactionContent)
                bd.interactionContent.setLinkClickListener { type, content, selfContent ->
                    if (type == LinkType.LINK_TYPE) {
                        Router.withApi(RouterService::class.java).toWeb(context, content ?: "", null, false)
                    }
                }
                // This first pass sets replyTv from interactedId alone and fills the name only
                // when there is an addressee.
                if(item.interactedId.isNotEmpty()){
                    bd.replyTv.visible()
                    bd.interctedName.text="${item.interactedName}:"
                }else{
                    bd.replyTv.gone()
                }
                // This second pass overrides the first. A row that answers the top comment's
                // author shows no label. For example, if interactedName and observerName are both
                // "A", replyTv and interctedName are hidden.
                if(item.interactedId.isEmpty() || item.interactedName==commentsEntity.observerInfo.observerName){
                    bd. replyTv.gone()
                    bd.interctedName.gone()
                }else{
                    bd.replyTv.visible()
                    bd.interctedName.visible()
                }
                // Unlike the header, replyTime is passed straight to discoverTime, with no null
                // check here.
                bd.replyTime.text=TimeUtils.discoverTime(item.replyTime)
                bd.likeCount.text=item.likesNum
                bd.likeIcon.isSelected=item.isLikes=="1"
                bd.likeIcon.setOnClickListener {
                    if (bd.likeIcon.isSelected) {
                        this@CommentReplyListActivity.currentUser()?.userId?.let {
                            showDialog(true)
                            // Replies use target "2" and are identified by dynamicId, the parent
                            // comment id and item.replyId.
                            viewModel.updateLikeState(it, "0", "2", dynamicType, dynamicId, commentsEntity.id,item.replyId).invokeOnCompletion {
                                showDialog(false)
                                // The row changes only on SUCCESS. The count is read back from the
                                // row text, so "3" becomes "4" on like.
                                if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                                bd.likeIcon.isSelected=false
                                bd.likeCount.text=(bd.likeCount.text.toString().toInt()-1).toString()
                            }
                        }
                    } else {
                        this@CommentReplyListActivity.currentUser()?.userId?.let {
                            showDialog(true)
                            viewModel.updateLikeState(it, "1", "2", dynamicType,dynamicId,commentsEntity.id,item.replyId).invokeOnCompletion {
                                showDialog(false)
                                if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                                bd.likeIcon.isSelected=true
                                bd.likeCount.text=(bd.likeCount.text.toString().toInt()+1).toString()
                            }
                        }
                    }
                }
                // Replying to a reply passes item.replyId as the parent reply and
                // item.interactionId, the reply's author, as the addressee.
                bd.replyIcon.setOnClickListener {
                    val dialog = CommentInputToolBar(this@CommentReplyListActivity)
                    dialog.setOnDismissListener {
                        KeyboardUtils.hideSoftInput(this@CommentReplyListActivity)
                    }
                    dialog.show(binding.root, 0, 0)
                    val popup = EmojiPopup(
                        rootView = binding.root,
                        editText = dialog.contentView.findViewById(R.id.edit_text),
                        onEmojiPopupShownListener = {
                            dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)

                        },
                        onEmojiPopupDismissListener = {
                            dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
                        })
                    dialog.setMEmojiClick {
                        popup.toggle()
                    }
                    dialog.setMSendClick {
                        this@CommentReplyListActivity.currentUser()?.userId?.let {
                            viewModel.commentReply(
                                it, dynamicId, dynamicType, null, commentsEntity.id, item.replyId,
                                dialog.content,
                                it, item.interactionId
                            ).invokeOnCompletion {
                                dialog.dismiss()
                                binding.smartRefresh.autoRefresh()
                            }
                        }
                    }
                }
                // This is set on each bind, replacing the previous listener. It reads the clicked
                // row through getItem(position), not the item captured by convert.
                setOnItemLongClickListener { adapter, view, position ->
                    getItem(position).run {
                        // iz is true when the reply's author is the current user. It picks the
                        // option list and decides whether option 2 deletes or reports.
                        val iz=interactionId==this@CommentReplyListActivity.currentUser()?.userId

                        val items =if(iz){
                            this@CommentReplyListActivity.resources.getStringArray(R.array.discover_comment_1)
                        }else{
                            this@CommentReplyListActivity.resources.getStringArray(R.array.discover_comment_2)
                        }
                        // 0: reply, 1: copy, 2: delete own reply or report someone else's
                        DefaultSelectItemDialog(this@CommentReplyListActivity).show(this@CommentReplyListActivity.supportFragmentManager, items){
                            when(it){
                                0 -> {
                                    // The login check here uses AppViewStore, not currentUser. A
                                    // guest is sent to login instead of getting the input toolbar.
                                    if (!AppViewStore.getInstance().isLogin()) {
                                        launch {
                                            this@CommentReplyListActivity.toLogin()
                                        }
                                    } else {
                                        // Opens the same toolbar as the row's reply icon,
                                        // addressed to this reply and its author.
                                        comment(replyId,interactionId)
                                    }

                                }
                                1 -> {
                                    // Copies the reply text, not the author or the name.
                                    ClipboardUtils.copyText(interactionContent)
                                    showToast("Copied to clipboard")
                                }
                                2 -> {
                                    if(iz){
                                        // Deleting needs a logged-in user id; without it the
                                        // option does nothing.
                                        this@CommentReplyListActivity.currentUser()?.userId?.let {
                                            val confirmDialog = DefaultConfirmDialog(this@CommentReplyListActivity)
                                            confirmDialog.setTitle(this@CommentReplyListActivity.resources.getString(R.string.delete_comment))
                                            confirmDialog.setLeftText(this@CommentReplyListActivity.resources.getString(R.string.cancel))
                                            confirmDialog.setRightText(this@CommentReplyListActivity.resources.getString(R.string.delete))
                                            confirmDialog.setLeftClick {
                                                confirmDialog.dismiss()
                                            }
                                            confirmDialog.setRightClick {
                                                // The delete uses target "2" with the dynamic,
                                                // comment and reply ids. The toast and reload run on
                                                // the job's completion, and the confirm dialog
                                                // closes right away without waiting.
                                                viewModel.deleteComment(it,  "2", dynamicType,
                                                    dynamicId,commentsEntity.id,replyId).invokeOnCompletion {
                                                       this@CommentReplyListActivity.showToast(R.string.delete_successful)
                                                        binding.smartRefresh.autoRefresh()
                                                }
                                                confirmDialog.dismiss()
                                            }
                                            confirmDialog.show(this@CommentReplyListActivity.supportFragmentManager)
                                        }
                                    }else{
                                        // The report is filed with "1" and the top comment's id;
                                        // replyId is not passed.
                                        Router.withApi(RouterService::class.java).toReport(
                                            this@CommentReplyListActivity,"1", dynamicType, dynamicId, commentsEntity.id)
                                    }
                                }
                            }
                            // Returning true marks the selection as handled, and the outer true
                            // consumes the long click so no normal click follows.
                            true
                        }
                    }
                    true
                }
            }

            override fun convertPayloads(bd: CommentReplyListItemBinding, item: ReplyEntity, payloads: Bundle) {

            }

        }

    /**
     * Shared by the long-press reply option. replyId and interactionId come from the pressed row,
     * so the reply is posted under the top comment and addressed to that row's author.
     */
    private fun comment(replyId:String?,interactionId:String) {
        val dialog = CommentInputToolBar(this@CommentReplyListActivity)
        dialog.setOnDismissListener {
            KeyboardUtils.hideSoftInput(this@CommentReplyListActivity)
        }
        dialog.show(binding.root, 0, 0)
        val popup = EmojiPopup(
            rootView = binding.root,
            editText = dialog.contentView.findViewById(R.id.edit_text),
            onEmojiPopupShownListener = {
                dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                dialog.contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
            })
        dialog.setMEmojiClick {
            popup.toggle()
        }
        // This send path shows no loading dialog. The toolbar closes and the list reloads when the
        // job completes.
        dialog.setMSendClick {
            this@CommentReplyListActivity.currentUser()?.userId?.let {
                viewModel.commentReply(
                    it, dynamicId, dynamicType, null, commentsEntity.id, replyId,
                    dialog.content,
                    it,interactionId
                ).invokeOnCompletion {
                    dialog.dismiss()
                    binding.smartRefresh.autoRefresh()
                }
            }
        }
    }

    /**
     * Tells the base activity which ViewModel class to create; viewModel above refers to that
     * instance.
     */
    override fun bindViewModel(): Class<CommentReplyViewModel> {
        return CommentReplyViewModel::class.java
    }

    /**
     * The base activity uses this binding as the layout and exposes it as binding.
     */
    override fun inflateBinding(): CommentReplyListActivityBinding {
        return CommentReplyListActivityBinding.inflate(layoutInflater)
    }
}
