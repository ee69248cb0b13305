/*
 * Renders reply entries with the replier's name, an optional replied-to name and the content, and
 * opens links tapped inside the content as a web page through RouterService. The caller sets
 * observerName before binding, and comparing it with each item's interactedName picks the short or
 * the full name layout.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.module_base.databinding.CommentReplyItemBinding
import cn.com.jallatec.module_base.entity.FirstThreeReply
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

class ReplyListAdapter : BaseBindingAdapter<FirstThreeReply, CommentReplyItemBinding>() {
    /**
     * Empty by default, so until it is assigned only items whose interactedName is also empty get
     * the short layout.
     */
    var observerName = ""
    override fun createBinding(parent: ViewGroup, viewType: Int) = CommentReplyItemBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )

    override fun convertPayloads(
        bd: CommentReplyItemBinding, item: FirstThreeReply, payloads: Bundle
    ) {

    }

    override fun convert(bd: CommentReplyItemBinding, holder: BaseViewHolder, item: FirstThreeReply) {
        // A reply to the observer shows only the replier's name
        if (item.interactedName == observerName) {
            bd.interctedName.gone()
            bd.interactionName.visible()
            bd.replyTv.gone()
            bd.interactionName.text= item.interactionName + ":"
        } else {
            // Every view is set back to visible because a recycled holder may still carry the gone
            // states from the short layout.
            bd.interactionName.visible()
            bd.interctedName.visible()
            bd.replyTv.visible()
            bd.interactionName.text = item.interactionName
            bd.interctedName.text = item.interactedName + ":"
        }

        bd.interactionContent.setContent(item.interactionContent)
        bd.interactionContent.setLinkClickListener { type, content, selfContent ->
            when (type) {
                LinkType.LINK_TYPE -> {
                    // A null link content is passed on as an empty string.
                    Router.withApi(RouterService::class.java).toWeb(context, content ?: "", null, false)
                }
                else -> {
                }

            }
        }
    }

}
