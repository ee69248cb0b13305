/*
 * Binds each comment row of a moment's detail screen: avatar, name, link-aware content, time, like
 * and reply counts, and a nested list of the first replies. Every row reaches back into the owning
 * MomentDetailFragment for its lifecycle, view model, toolbar, dialogs and toasts, so the adapter
 * only works with that fragment attached. Tapping like runs a suspend request through the fragment
 * and, once it returns, updates the stored entity and the visible icon and count together. Tapping
 * reply opens the fragment's input toolbar and binds its emoji and send buttons to that comment.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CommentListItemBinding
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.adapter.ReplyListAdapter

import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router

class MomentDetailCommentAdapter(private val momentFragment: MomentDetailFragment) :
    BaseBindingAdapter<CommentsEntity, CommentListItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): CommentListItemBinding =
        CommentListItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convert(
        bd: CommentListItemBinding,
        holder: BaseViewHolder,
        item: CommentsEntity
    ) {
        // The avatar load is tied to the fragment's lifecycle, and the default user icon is used
        // both while loading and on error.
        bd.commentUserIcon.load(
            momentFragment.lifecycle,
            item.observerInfo.observerIconUrl,
            R.mipmap.default_user_icon,
            error = R.mipmap.default_user_icon,
            circleCrop = true
        )
        bd.commentUserName.text = item.observerInfo.observerName
        bd.commentContent.setContent(item.content)
        // Only plain links are handled, opening them through the web route with an empty URL if
        // the content is null; other link types are ignored.
        bd.commentContent.setLinkClickListener { linkType, linkContent, _ ->
            when (linkType) {
                LinkType.LINK_TYPE -> {
                    Router.withApi(RouterService::class.java).toWeb(context, linkContent ?: "", null, false)
                }
                else -> {
                }
            }
        }
        // A null commentsTime leaves the time text null.
        bd.commentTime.text = item.commentsTime?.let { TimeUtils.discoverTime(it) }
        bd.commentLikeCount.text = item.likesNum
        bd.commentLikeIcon.isSelected = item.isLikes == "1"
        bd.commentReplyCount.text = item.replyTotalNum
        bd.commentLikeIcon.setOnClickListener {
            momentFragment.showDialog(true, momentFragment.launch({
                // The requested like state is the opposite of the icon's current selection: "0"
                // when already liked, "1" otherwise.
                momentFragment.viewModel.updateLikeStateSuspend(
                    momentFragment.currentUser()?.userId.toString(),
                    if (bd.commentLikeIcon.isSelected) "0" else "1", "1", "0", momentFragment.dynamicId, item.id
                )

                (data[getItemPosition(item)] as CommentsEntity).isLikes =
                    if (!bd.commentLikeIcon.isSelected) "1" else "0"

                // The entity was written from the pre-toggle selection just above, so the icon
                // flips only afterwards and both end on the same new state.
                bd.commentLikeIcon.isSelected = !bd.commentLikeIcon.isSelected

                // The new count comes from the displayed text, for example "4" becomes 5 when
                // liking and 3 when unliking; text that is not an integer makes toInt throw.
                val likesCount = if (bd.commentLikeIcon.isSelected)
                    (bd.commentLikeCount.text.toString().toInt() + 1)
                else (bd.commentLikeCount.text.toString()
                    .toInt() - 1);

                (data[getItemPosition(item)] as CommentsEntity)
                    .likesNum = likesCount.toString()

                bd.commentLikeCount.text = likesCount.toString()
            }, {
                // API code "9001" gets the deleted-content message, and every other failure gets
                // the generic retry message.
                if (it is ApiException && it.code == "9001") {
                    momentFragment.showToast("The content has been deleted")
                } else {
                    momentFragment.showToast(momentFragment.resources.getString(R.string.please_retry))
                }
                true
            }))
        }
        bd.commentReplyIcon.setOnClickListener {
            // The toolbar is shown anchored to the fragment's root view at offset 0, 0.
            momentFragment.toolbar.show(momentFragment.binding.root, 0, 0);
            momentFragment.toolbar.contentView.findViewById<EditText>(R.id.edit_text).hint =
                momentFragment.resources.getString(R.string.reply) + " " + item.observerInfo.observerName;
            // A new EmojiPopup is built on every reply tap, swapping the emoji button between the
            // keyboard and emoji icons as it shows and hides.
            val emojiPopup = EmojiPopup(
                momentFragment.binding.root,
                momentFragment.toolbar.contentView.findViewById<EditText>(R.id.edit_text),
                onEmojiPopupShownListener = {
                    momentFragment.toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                        .setImageResource(R.mipmap.keyboard_icon)
                },
                onEmojiPopupDismissListener = {
                    momentFragment.toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                        .setImageResource(R.mipmap.emoji_icon)
                }
            )

            momentFragment.toolbar.setMEmojiClick {
                emojiPopup.toggle()
            }

            momentFragment.toolbar.setMSendClick {
                // Without a signed-in user the send tap does nothing, and blank input only shows a
                // toast.
                momentFragment.currentUser()?.userId?.also { userId ->
                    if (momentFragment.toolbar.content.isEmpty()) {
                        momentFragment.showToast("Please input the content.")
                    } else {
                        // The reply targets this comment's id, with the current user as
                        // interactiveId and the comment's author as interactedId.
                        momentFragment.showDialog(
                            true, momentFragment.viewModel.commentReply(
                                userId,
                                momentFragment.dynamicId,
                                "0",
                                null,
                                item.id,
                                null,
                                content = momentFragment.toolbar.content,
                                interactiveId = userId,
                                interactedId = item.observerInfo.observerId
                            )
                        )
                    }
                }
            }
        }
        // A fresh adapter per bind keeps footers added for an earlier item from carrying over to a
        // recycled row.
        val adapter = ReplyListAdapter()
        adapter.observerName = item.observerInfo.observerName ?: ""
        bd.commentReplyList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(
                momentFragment.requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // Recycled rows keep their decorations, so the gap is added only once.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(
                    ItemGapDecoration()
                        .tb(tb = it.resources.getDimensionPixelSize(R.dimen.pt10))
                )
            }
        }

        if (!item.firstThreeReplyList.isNullOrEmpty()) {
            bd.commentReplyList.visibility = View.VISIBLE
            adapter.setList(item.firstThreeReplyList)

            // When the total exceeds the three shown replies, for example "5", a footer showing 5
            // is appended; tapping it reports this comment's position as a child click.
            if (item.replyTotalNum.toInt() > 3) {
                val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.replies_view, null);
                view.findViewById<TextView>(R.id.replies).text =
                    String.format(context.resources.getString(R.string.replies), item.replyTotalNum.toInt())
                view.setOnClickListener {
                    setOnItemChildClick(it, getItemPosition(item))
                }

                adapter.addFooterView(view)
            }
        } else {
            // A null or empty reply list hides the nested list entirely.
            bd.commentReplyList.visibility = View.GONE
        }
    }

    /**
     * Payload updates are ignored, so partial rebinds change nothing.
     */
    override fun convertPayloads(bd: CommentListItemBinding, item: CommentsEntity, payloads: Bundle) {
    }
}
