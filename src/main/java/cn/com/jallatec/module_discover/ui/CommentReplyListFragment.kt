/*
 * Shows one comment from a moment's comment list, picked by the `position` argument, together with
 * that comment's replies, and lets the user like or answer either. `initView` asks
 * `MomentDetailViewModel` for the comment list. Each `commentList` emission fills the header views
 * and requests the replies for the chosen comment, and each `commentReplyList` emission feeds
 * `replyListAdapter`. Like taps run `updateLikeStateSuspend` inside `launch` and change the icon
 * and count only after that call returns. Send taps post through `commentMoment` or `commentReply`
 * and then reload the comment list, which in turn reloads the replies.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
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
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.xiaojinzi.component.impl.Router

class CommentReplyListFragment : BaseVMFragment<CommentReplyListFragmentBinding>() {
    /**
     * Built from this fragment's own `viewModelStore`, so the view model lives and dies with this
     * fragment rather than with the hosting activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(MomentDetailViewModel::class.java, null)
        ).get(MomentDetailViewModel::class.java)
    }

    /**
     * Missing arguments fall back to position 0 and to the string "0" for both ids, so the
     * requests below still run with those defaults.
     */
    val position by lazy { arguments?.getInt("position") ?: 0 }
    val dynamicType by lazy { arguments?.getString("dynamicType") ?: "0" }
    val dynamicId by lazy { arguments?.getString("dynamicId") ?: "0" }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.comments))
        // Only starts the request; the result arrives through the `commentList` observer
        // registered next.
        viewModel.getCommentListResult(currentUser()?.userId,dynamicId,dynamicType)
        viewModel.commentList.observe(this) {
            // A null list ends this emission before any view is touched; otherwise the comment at
            // `position` drives the whole header.
            val entity = it?.get(position) ?: return@observe
            // Runs on every emission, so each reload of the comment list after a post also fetches
            // a fresh reply list for this comment.
            viewModel.getCommentReplyList(currentUser()?.userId,dynamicType,entity.dynamicId,entity.id)
            binding.commentUserIcon.load(
                lifecycle,
                entity.observerInfo.observerIconUrl,
                placeholder = R.mipmap.default_user_icon,
                circleCrop = true
            )
            binding.commentUserName.text = entity.observerInfo.observerName
            binding.commentContent.setContent(entity.content)
            // Only `LINK_TYPE` links open the web page, with a null text passed on as ""; every
            // other link type is ignored.
            binding.commentContent.setLinkClickListener { type: LinkType?, str: String?, _: String? ->
                when (type) {
                    LinkType.LINK_TYPE -> {
                        Router.withApi(RouterService::class.java)
                            .toWeb(requireContext(), str ?: "", null, false)
                    }
                    else -> {}
                }
            }

            // A null `commentsTime` leaves the text null, which a `TextView` shows as empty.
            binding.commentTime.text = entity.commentsTime?.let { time -> TimeUtils.discoverTime(time) }

            // Only the exact string "1" counts as liked; any other value shows the icon
            // unselected.
            binding.commentLikeIcon.isSelected = entity.isLikes == "1"
            binding.commentLikeCount.text = entity.likesNum

            // The icon's current selection picks the direction: selected sends "0", unselected
            // sends "1". The third argument is "1" here, while reply likes pass "2".
            binding.commentLikeIcon.setOnClickListener {
                if (binding.commentLikeIcon.isSelected) {
                    currentUser()?.userId?.let { uid ->
                        showDialog(true)
                        launch({ viewModel.updateLikeStateSuspend(
                            uid,
                            "0",
                            "1",
                            dynamicType,
                            entity.id,
                        )
                            // These lines run only after the suspend call returns without
                            // throwing, so a failed request leaves icon and count unchanged.
                            // `invokeOnCompletion` hides the dialog on both outcomes. Example: a
                            // shown count of "5" becomes "4".
                            binding.commentLikeIcon.isSelected = false
                            binding.commentLikeCount.text =
                                ((binding.commentLikeCount.text as String).toInt() - 1).toString()
                        }).invokeOnCompletion { showDialog(false) }
                    }
                } else {
                    currentUser()?.userId?.let { uid ->
                        showDialog(true)
                        launch({ viewModel.updateLikeStateSuspend(
                            uid,
                            "1",
                            "1",
                            dynamicType,
                            entity.id,
                        )
                            // Mirror of the unlike branch: a shown count of "5" becomes "6" once
                            // the server call succeeds.
                            binding.commentLikeIcon.isSelected = true
                            binding.commentLikeCount.text =
                                ((binding.commentLikeCount.text as String).toInt() + 1).toString()
                        }).invokeOnCompletion { showDialog(false) }
                    }
                }
            }

            binding.commentReplyIcon.setOnClickListener {
                // Each tap builds a new input toolbar and a new emoji popup; neither is kept
                // between taps.
                val commentInputToolBar = CommentInputToolBar(requireContext())
                commentInputToolBar.setOnDismissListener {
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
                // Shown against the fragment's root view with zero offsets.
                commentInputToolBar.show(binding.root, 0, 0)
                // The popup types into the toolbar's `edit_text`. Its shown and dismiss listeners
                // swap the `emoji_btn` image between the keyboard and emoji icons, so the button
                // always offers the other input mode.
                val popup = EmojiPopup(
                    rootView = binding.root,
                    editText = commentInputToolBar.contentView.findViewById<EditText>(R.id.edit_text),
                    onEmojiPopupShownListener = OnEmojiPopupShownListener {
                        commentInputToolBar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.keyboard_icon)
                    },
                    onEmojiPopupDismissListener = OnEmojiPopupDismissListener {
                        commentInputToolBar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.emoji_icon)
                    },
                )

                commentInputToolBar.setMEmojiClick {
                    popup.toggle()
                }
                commentInputToolBar.setMSendClick {
                    currentUser()?.userId?.let { uid ->
                        if (commentInputToolBar.content.isEmpty()) {
                            showToast("Please input the content.")
                        } else {
                            val job = viewModel.commentMoment(
                                uid,
                                entity.dynamicId,
                                commentInputToolBar.content
                            )
                            showDialog(true, job)
                            // Completion fires on success and on failure alike;
                            // `showCommentResult` tells the two apart by the throwable.
                            job.invokeOnCompletion { e ->
                                showCommentResult(commentInputToolBar, uid, entity, e)
                            }
                        }
                    }
                }
            }
        }
        // Every emission assigns the adapter and a new vertical layout manager again, then
        // replaces the adapter's data with `setList`.
        viewModel.commentReplyList.observe(this) { list ->

            binding.replyList.adapter = replyListAdapter
            binding.replyList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            replyListAdapter.setList(list)
        }
    }

    /**
     * Created with the fragment, so it exists before `initView`. Its handlers reach the fragment's
     * `viewModel`, `lifecycle`, `dynamicType`, `dynamicId` and `position` directly.
     */
    val replyListAdapter =
        object : BaseBindingAdapter<ReplyEntity, CommentReplyListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): CommentReplyListItemBinding =
                CommentReplyListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun convert(
                binding: CommentReplyListItemBinding,
                holder: BaseViewHolder,
                item: ReplyEntity
            ) {
                binding.interactionIcon.load(
                    lifecycle,
                    item.interactionIconUrl,
                    placeholder = R.mipmap.default_user_icon,
                    circleCrop = true
                )
                binding.interactionName.text = item.interactionName
                binding.interactionContent.setContent(item.interactionContent)
                // Same link handling as the header: only `LINK_TYPE` opens the web page.
                binding.interactionContent.setLinkClickListener { type: LinkType?, str: String?, _: String? ->
                    when (type) {
                        LinkType.LINK_TYPE -> {
                            Router.withApi(RouterService::class.java)
                                .toWeb(context, str ?: "", null, false)
                        }
                        else -> {}
                    }
                }
                //回复了谁
                if (item.interactedId.isNotEmpty()) {
                    // Provisional state; the name comparison below can still hide the label.
                    binding.replyTv.visibility = View.VISIBLE
                    binding.interctedName.text = item.interactedName
                } else {
                    binding.replyTv.visibility = View.GONE
                }

                // This check runs after the `interactedId` one and decides `replyTv` in the end.
                // When the two names differ, the label is shown only if `interactedId` is set.
                if (item.interactionName == item.interactedName) {
                    // Example: `interactionName` "A" and `interactedName` "A" hide both the label
                    // and the name, even when `interactedId` is set.
                    binding.replyTv.visibility = View.GONE
                    binding.interactionName.visibility = View.GONE
                } else {
                    binding.replyTv.visibility =
                        if (item.interactedId.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.interactionName.visibility = View.VISIBLE
                }

                // Unlike the header, `replyTime` is passed straight to `discoverTime` with no null
                // check.
                binding.replyTime.text = TimeUtils.discoverTime(item.replyTime)

                binding.likeCount.text = item.likesNum
                binding.likeIcon.isSelected = item.isLikes == "1"

                // Same like flow as the header, but with "2" in the third position, plus the
                // dynamic id, the id of the comment at `position`, and this reply's `replyId`.
                binding.likeIcon.setOnClickListener {
                    if (binding.likeIcon.isSelected) {
                        currentUser()?.userId?.let { uid ->
                            showDialog(true)
                            // The comment id is read from `viewModel.commentList.value` at tap
                            // time. The reply list is only requested after that list has emitted.
                            launch({ viewModel.updateLikeStateSuspend(
                                uid,
                                "0",
                                "2",
                                dynamicType,
                                dynamicId,
                                viewModel.commentList.value!![position].id,
                                item.replyId
                            )
                                // As in the header, the icon and count change only after the call
                                // succeeds; the dialog closes on either outcome.
                                binding.likeIcon.isSelected = false
                                binding.likeCount.text =
                                    ((binding.likeCount.text as String).toInt() - 1).toString()
                            }).invokeOnCompletion { showDialog(false) }
                        }
                    } else {
                        currentUser()?.userId?.let { uid ->
                            showDialog(true)
                            launch({ viewModel.updateLikeStateSuspend(
                                uid,
                                "1",
                                "2",
                                dynamicType,
                                dynamicId,
                                viewModel.commentList.value!![position].id,
                                item.replyId
                            )
                                binding.likeIcon.isSelected = true
                                binding.likeCount.text =
                                    ((binding.likeCount.text as String).toInt() + 1).toString()
                            }).invokeOnCompletion { showDialog(false) }
                        }
                    }
                }

                binding.replyIcon.setOnClickListener {
                    // Builds a fresh toolbar and emoji popup per tap, anchored to the fragment's
                    // root through the qualified `binding`, because the bare `binding` here is the
                    // row's.
                    val commentInputToolBar = CommentInputToolBar(requireContext())
                    commentInputToolBar.setOnDismissListener {
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                    commentInputToolBar.show(this@CommentReplyListFragment.binding.root, 0, 0)
                    val popup = EmojiPopup(
                        rootView = this@CommentReplyListFragment.binding.root,
                        editText = commentInputToolBar.contentView.findViewById<EditText>(R.id.edit_text),
                        onEmojiPopupShownListener = OnEmojiPopupShownListener {
                            commentInputToolBar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.keyboard_icon)
                        },
                        onEmojiPopupDismissListener = OnEmojiPopupDismissListener {
                            commentInputToolBar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                                .setImageResource(R.mipmap.emoji_icon)
                        },
                    )

                    commentInputToolBar.setMEmojiClick {
                        popup.toggle()
                    }

                    commentInputToolBar.setMSendClick {
                        currentUser()?.userId?.let { uid ->
                            if (commentInputToolBar.content.isEmpty()) {
                                showToast("Please input the content.")
                            } else {
                                // Posts a reply addressed to this reply's author
                                // (`item.interactionId`), under the comment at `position`, with
                                // the current user id passed in two argument slots.
                                val job = viewModel.commentReply(
                                    uid,
                                    dynamicId,
                                    "0",
                                    null,
                                    viewModel.commentList.value!![position].id,
                                    item.replyId,
                                    commentInputToolBar.content,
                                    uid,
                                    item.interactionId
                                )
                                showDialog(true, job)
                                // Runs on success or failure without a result toast. It closes the
                                // toolbar and reloads the comment list, and that reload
                                // re-requests the replies through the `commentList` observer.
                                job.invokeOnCompletion {
                                    commentInputToolBar.dismiss()
                                    viewModel.getCommentListResult(uid,dynamicId,dynamicType)
                                }
                            }
                        }
                    }
                }
            }

            // Left empty, so payload-only updates leave an already-bound row unchanged.
            override fun convertPayloads(
                binding: CommentReplyListItemBinding,
                item: ReplyEntity,
                payloads: Bundle
            ) {
            }
        }

    /**
     * Inflates with the fragment's own `layoutInflater` and no parent; the `inflater` and
     * `container` parameters are not used.
     */
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentReplyListFragmentBinding =
        CommentReplyListFragmentBinding.inflate(layoutInflater)

    /**
     * Completion handler for top-level comment posts. A non-null `e` shows the retry message,
     * otherwise the posted message. Both paths close the toolbar and reload the list by
     * `entity.dynamicId`, which refreshes the header and replies.
     */
    private fun showCommentResult(
        commentInputToolBar: CommentInputToolBar,
        uid: String,
        entity: CommentsEntity,
        e: Throwable?
    ) {
        if (e != null) {
            showToast(resources.getString(R.string.please_retry))
        } else {
            showToast(resources.getString(R.string.posted))
        }
        commentInputToolBar.dismiss()
        viewModel.getCommentListResult(uid, entity.dynamicId,dynamicType)
    }
}
