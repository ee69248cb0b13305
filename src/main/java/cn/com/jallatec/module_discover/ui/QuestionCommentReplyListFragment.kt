/*
 * Shows one comment from the activity-shared QuestionDetailViewModel, picked by the "position"
 * argument, with its replies listed below it. Each commentList emission rebinds the header and
 * asks the view model to load that comment's replies, and commentReplyList emissions then fill
 * replyListAdapter. Like taps on the comment or on a reply call updateLikeState and change the
 * icon and count locally once the job ends. Reply icons open a CommentInputToolBar popup with an
 * emoji panel. Sending posts through the view model and then reloads the comment list, which runs
 * the header binding and reply fetch again.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CommentReplyListFragmentBinding
import cn.com.jallatec.module_base.databinding.CommentReplyListItemBinding
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_discover.viewmodel.QuestionDetailViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router

class QuestionCommentReplyListFragment : BaseVMFragment<CommentReplyListFragmentBinding>() {

    /**
     * Scoped to the host activity, so commentList and mQuestionId come from the same instance
     * other screens of that activity fill.
     */
    val viewModel: QuestionDetailViewModel by activityViewModels {
        MyViewModelFactory(
            QuestionDetailViewModel::class.java,
            null
        )
    }

    val position: Int by lazy {
        // A missing argument gives 0, and the value must index into commentList or the lookup
        // below throws.
        arguments?.getInt("position") ?: 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        setTitle(resources.getString(R.string.comments))

        // Runs on every commentList emission, including the reload after sending, so it fetches
        // replies again and reassigns all header listeners each time; they always capture the
        // latest commentData.
        viewModel.commentList.observe(this) {

            // Throws IndexOutOfBoundsException if the emitted list has no entry at position.
            val commentData = it[position]
            // The user id is passed through even when it is null.
            viewModel.getCommentReplyList(currentUser()?.userId,viewModel.mQuestionId, commentData.id)


            binding.commentUserIcon.load(
                lifecycle,
                commentData.observerInfo.observerIconUrl,
                0,
                0,
                R.mipmap.default_user_icon,
                true
            )
            binding.commentUserName.text = commentData.observerInfo.observerName
            binding.commentContent.setContent(commentData.content)
            // Only LINK_TYPE links act, opening the link text in the web route with a null text
            // sent as an empty string. Other link types do nothing.
            binding.commentContent.setLinkClickListener { linkType, content, selfContent ->
                when(linkType){
                    LinkType.LINK_TYPE -> {
                        Router.withApi(RouterService::class.java).toWeb(requireContext(), content ?: "", null, false)
                    }
                    else -> {

                    }
                }
            }
            // A null commentsTime sets the text to null.
            binding.commentTime.text = commentData.commentsTime?.let { time ->
                TimeUtils.discoverTime(time)
            }

            // Only the string "1" counts as liked. Any other value, null included, shows the icon
            // unselected.
            binding.commentLikeIcon.isSelected = commentData.isLikes == "1"
            binding.commentLikeCount.text = commentData.likesNum

            // The branch follows the icon's current selected state, not commentData.isLikes, so
            // after a successful toggle the next tap goes the other way. Unliking passes "0" and
            // liking "1"; the third argument is "1" here and "2" for replies.
            binding.commentLikeIcon.setOnClickListener { _ ->
                if(binding.commentLikeIcon.isSelected){
                    //取消点赞
                    currentUser()?.userId?.let { userId ->
                        showDialog(true)
                        // Nothing happens when no user is signed in. The dialog is hidden in the
                        // completion whether or not the call failed.
                        viewModel.updateLikeState(userId, "0", "1", "4", commentData.id).invokeOnCompletion { cause ->
                            showDialog(false)

                            // invokeOnCompletion fires on failure or cancellation too, so the icon
                            // and count flip only when it completes without a cause. The count is
                            // derived from the shown text, which must be a plain integer, e.g.
                            // "12" becomes "11".
                            if (cause == null) {
                                binding.commentLikeIcon.isSelected = false
                                binding.commentLikeCount.text = ((binding.commentLikeCount.text as String).toInt() - 1).toString()
                            }
                        }
                    }
                }else{
                    //点赞
                    currentUser()?.userId?.let { userId ->
                        showDialog(true)
                        // Mirror of the unlike branch, so a count of "12" becomes "13".
                        viewModel.updateLikeState(userId,"1", "1","4",commentData.id).invokeOnCompletion { cause ->
                            showDialog(false)

                            if (cause == null) {
                                binding.commentLikeIcon.isSelected = true
                                binding.commentLikeCount.text = ((binding.commentLikeCount.text as String).toInt() + 1).toString()
                            }
                        }
                    }
                }
            }

            // Each tap builds a new popup.
            binding.commentReplyIcon.setOnClickListener { _ ->
                CommentInputToolBar(requireContext()).apply {
                    setOnDismissListener {
                        // Hides the keyboard when the popup closes.
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                    // The popup is shown before EmojiPopup is built, which is handed the popup's
                    // edit_text from contentView.
                    show(binding.root, 0, 0)
                    // The emoji_btn image switches to the keyboard icon while the panel is open
                    // and back to the emoji icon when it closes.
                    val emojiPopup = EmojiPopup(
                        binding.root,
                        contentView.findViewById(R.id.edit_text),
                        onEmojiPopupShownListener = {
                            contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = {
                            contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
                        },
                    )
                    setMEmojiClick {
                        emojiPopup.toggle()
                    }
                    // This sends a new comment on the question through commentMoment with
                    // mQuestionId, not a reply to this comment.
                    setMSendClick {
                        currentUser()?.userId?.let { userId ->
                            if(content.isEmpty()){
                                showToast("Please input the content.")
                            }else{
                                // The completion also runs on failure, so the popup closes and the
                                // comments reload either way. The reload emits commentList again
                                // and reruns the observer above.
                                viewModel.commentMoment(userId,viewModel.mQuestionId, content).invokeOnCompletion {
                                    dismiss()
                                    viewModel.getCommentListResult(userId,viewModel.mQuestionId)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The adapter and layout manager are set again on each emission, and setList replaces all
        // rows.
        viewModel.commentReplyList.observe(this){
            binding.replyList.adapter = replyListAdapter
            binding.replyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            replyListAdapter.setList(it)
        }

    }

    /**
     * Built when the fragment is constructed. The callbacks reach viewModel, position and binding
     * only when they run, after the view exists.
     */
    val replyListAdapter = object : BaseBindingAdapter<ReplyEntity, CommentReplyListItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): CommentReplyListItemBinding {
            return CommentReplyListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun convert(
            bd: CommentReplyListItemBinding,
            holder: BaseViewHolder,
            item: ReplyEntity
        ) {
            bd.interactionIcon.load(
                lifecycle,
                item.interactedIconUrl,
                0,
                0,
                R.mipmap.default_user_icon,
                true
            )
            bd.interactionName.text = item.interactionName
            bd.interactionContent.setContent(item.interactionContent)
            bd.interactionContent.setLinkClickListener { linkType, content, selfContent ->
                when(linkType){
                    LinkType.LINK_TYPE -> {
                        Router.withApi(RouterService::class.java).toWeb(context, content ?: "", null, false)
                    }
                    else -> {

                    }
                }
            }
            // A non-empty interactedId marks a reply aimed at another participant, so replyTv
            // shows with that name. Otherwise GONE frees its space.
            if(item.interactedId.isNotEmpty()){
                bd.replyTv.visibility = View.VISIBLE
                bd.interctedName.text = item.interactedName
            } else {
                bd.replyTv.visibility = View.GONE
            }
            // replyTime goes straight to discoverTime, with no null check like the one on the
            // comment time.
            bd.replyTime.text = TimeUtils.discoverTime(item.replyTime)
            bd.likeCount.text = item.likesNum
            bd.likeIcon.isSelected = item.isLikes == "1"

            // Same toggle rule as the comment like. It also passes the question id, the parent
            // comment id read again from commentList, and this row's replyId.
            bd.likeIcon.setOnClickListener {
                if(bd.likeIcon.isSelected){
                    currentUser()?.userId?.let { userId ->
                        showDialog(true)
                        // The non-null assertion holds once rows exist, because rows are only
                        // added after commentList has emitted.
                        viewModel.updateLikeState(userId,"0","2", "4", viewModel.mQuestionId,viewModel.commentList.value!![position].id, item.replyId).invokeOnCompletion {
                            showDialog(false)
                            // A failed or cancelled job leaves the row as it was.
                            if (it != null) return@invokeOnCompletion
                            bd.likeIcon.isSelected = false
                            // The count comes from the shown text, so it must be a plain integer.
                            bd.likeCount.text = ((bd.likeCount.text as String).toInt() - 1).toString()
                        }
                    }
                }else{
                    currentUser()?.userId?.let { userId ->
                        showDialog(true)
                        viewModel.updateLikeState(userId,"1","2","4",viewModel.mQuestionId,viewModel.commentList.value!![position].id,item.replyId).invokeOnCompletion {
                            showDialog(false)
                            if (it != null) return@invokeOnCompletion
                            bd.likeIcon.isSelected = true
                            bd.likeCount.text = ((bd.likeCount.text as String).toInt() + 1).toString()
                        }
                    }
                }
            }

            // Opens the same input popup as the header, but the send goes to commentReply.
            bd.replyIcon.setOnClickListener {

                CommentInputToolBar(requireContext()).apply {
                    setOnDismissListener {
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                    show(binding.root, 0, 0)
                    val emojiPopup = EmojiPopup(
                        binding.root,
                        contentView.findViewById(R.id.edit_text),
                        onEmojiPopupShownListener = {
                            contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = {
                            contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(R.mipmap.emoji_icon)
                        },
                    )
                    setMEmojiClick {
                        emojiPopup.toggle()
                    }
                    setMSendClick {
                        currentUser()?.userId?.let { userId ->

                            if(content.isEmpty()){
                                showToast("Please input the content.")
                            }else{
                                // Posts under the parent comment with this row's replyId and
                                // interactionId. userId fills two arguments, and "4" and null are
                                // passed as they stand.
                                viewModel.commentReply(
                                    userId,
                                    viewModel.mQuestionId,
                                    "4",
                                    null,
                                    viewModel.commentList.value!![position].id,
                                    item.replyId,
                                    content,
                                    userId,
                                    item.interactionId
                                ).invokeOnCompletion {
                                    // Reloads the comment list rather than the reply list. The
                                    // replies refresh through the commentList observer's fetch.
                                    dismiss()
                                    viewModel.getCommentListResult(userId,viewModel.mQuestionId)
                                }
                            }
                        }
                    }
                }

            }
        }
        // Left empty, so payload-based partial updates change nothing in a row.
        override fun convertPayloads(
            bd: CommentReplyListItemBinding,
            item: ReplyEntity,
            payloads: Bundle
        ) {
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentReplyListFragmentBinding {
        // Inflates with the fragment's own layoutInflater and does not use the given inflater or
        // container.
        return CommentReplyListFragmentBinding.inflate(layoutInflater)
    }
}
