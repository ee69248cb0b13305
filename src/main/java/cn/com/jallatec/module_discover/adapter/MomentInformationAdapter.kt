/*
 * Supplies the rows for community information items inside a multi-type list. Each row shows the
 * title, the cover, the like state, and the like, comment and visit counts. Taps on the cover,
 * like icon and comment icon all go to one callback set through setClickEvent. That callback
 * receives the tapped view and the holder's layout position, so the caller tells the three taps
 * apart by the view. The purpose value chosen at construction decides whether likes or visits are
 * shown.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DiscoverInfosItemFragmentBinding
import cn.com.jallatec.module_base.entity.CommunityItem

class MomentInformationAdapter(
        val lifecycle: Lifecycle,
        val purpose: String
) : BindingItemProvider<CommunityItem, DiscoverInfosItemFragmentBinding>() {
    override fun createBinding(
            parent: ViewGroup,
            viewType: Int
    ): DiscoverInfosItemFragmentBinding {
        return DiscoverInfosItemFragmentBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * This stays null until setClickEvent is called; until then, taps do nothing because of the
     * safe call.
     */
    private var clickEvent: ((View, Int) -> Unit)? = null

    fun setClickEvent(event: (View, Int) -> Unit) {
        clickEvent = event
    }

    override fun convert(
            bd: DiscoverInfosItemFragmentBinding,
            holder: BaseViewHolder,
            item: CommunityItem
    ) {
        // purpose is fixed for each adapter, so every row gets the same choice. With "0", nothing
        // changes here and the layout's own visibility for these views stays.
        if (purpose != "0") {
            bd.likeCount.visibility = View.VISIBLE
            bd.likeIcon.visibility = View.VISIBLE
            bd.viewIcon.visibility = View.GONE
            bd.viewCount.visibility = View.GONE
        }
        bd.tvTitle.text = item.title
        bd.ivCover.load(
                lifecycle,
                item.coverUrl,
                placeholder = R.mipmap.icon_goods_place,
                fallback = R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt16)
        )
        // The like icon is selected only when isLikes is exactly "1"; any other value shows it
        // unselected.
        bd.likeIcon.isSelected = item.isLikes == "1"
        bd.likeCount.text = item.likesNum
        bd.tvComment.text = item.commentsNum
        bd.viewCount.text = item.visitNum
        // layoutPosition is read when the view is clicked, so the callback gets the row's current
        // position rather than its position at bind time.
        bd.ivCover.setOnClickListener {
            clickEvent?.invoke(it, holder.layoutPosition)
        }
        bd.likeIcon.setOnClickListener {
            clickEvent?.invoke(it, holder.layoutPosition)
        }
        bd.ivComment.setOnClickListener {
            clickEvent?.invoke(it, holder.layoutPosition)
        }
    }

    override fun convertPayloads(
            bd: DiscoverInfosItemFragmentBinding,
            item: CommunityItem,
            payloads: Bundle
    ) {

    }

    /**
     * Returns 6, which keeps these rows apart from MomentActivitiesAdapter's type 1.
     */
    override val itemViewType: Int
        get() = 6

}
