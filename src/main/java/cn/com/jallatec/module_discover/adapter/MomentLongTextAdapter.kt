/*
 * Binds one community feed entry of view type 5, an article, into its inflated row. The row shows
 * the author avatar and name, the upload time, the title, a rounded cover, the like, comment and
 * view counts, and a follow button styled by the entry's state. A full bind goes through convert.
 * convertPayloads restyles only the follow button when a non-empty payload Bundle arrives and
 * leaves the rest of the row as it is. Taps on five child views go to the one callback registered
 * with setClickEvent, with the tapped view and the holder's layout position. The Lifecycle passed
 * in is handed to every image load.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DiscoverLongTextItemFragmentBinding
import cn.com.jallatec.module_base.entity.CommunityItem

/**
 * @Description : 文章（类型 5）
 */
class MomentLongTextAdapter(val lifecycle: Lifecycle, val purpose: String) :
    BindingItemProvider<CommunityItem, DiscoverLongTextItemFragmentBinding>() {

    /**
     * Fixed at 5, the view type this provider renders, matching the type 5 named in the class
     * heading.
     */
    override val itemViewType: Int
        get() = 5

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverLongTextItemFragmentBinding {
        // Inflates without attaching to parent (false), because the list attaches the row itself.
        return DiscoverLongTextItemFragmentBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    }

    /**
     * The single callback shared by all rows; while it is null, taps do nothing. The listeners
     * read it when a tap happens, not at bind time, so setting it after rows are bound still takes
     * effect.
     */
    private var clickEvent: ((View, Int) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only the last one set is ever called.
     */
    fun setClickEvent(event: (View, Int) -> Unit) {
        clickEvent = event
    }

    override fun convert(
        bd: DiscoverLongTextItemFragmentBinding,
        holder: BaseViewHolder,
        item: CommunityItem
    ) {
        // Any purpose other than "0" shows the like icon and count and hides the view icon and
        // count. With "0" these four views keep the visibility the layout declares. purpose is
        // fixed for the adapter, so every row takes the same branch.
        if (purpose != "0") {
            bd.likeCount.visibility = View.VISIBLE
            bd.likeIcon.visibility = View.VISIBLE
            bd.viewIcon.visibility = View.GONE
            bd.viewCount.visibility = View.GONE
        }
        // A null or empty URL shows the default avatar.
        if (!item.personIconUrl.isNullOrEmpty()) {
            // circleCrop crops the avatar to a circle, and the load is tied to lifecycle.
            bd.userIcon.load(
                lifecycle,
                item.personIconUrl,
                circleCrop = true
            )
        } else {
            bd.userIcon.setImageResource(R.mipmap.default_user_icon)
        }
        bd.userName.setText(item.personName)
        // dynamicTime is formatted by TimeUtils.discoverTime before it is shown.
        bd.uploadTime.setText(TimeUtils.discoverTime(item.dynamicTime))

        bd.tvTitle.setText(item.title)
        // icon_banner_place is passed both as the third argument and as error, so the same image
        // stands in when the cover fails. The corner radius is the pt16 dimension converted to
        // pixels.
        bd.ivCover.load(
            lifecycle,
            item.coverUrl,
            R.mipmap.icon_banner_place,
            cornerRadius = context.resources.getDimension(R.dimen.pt16),
            error = R.mipmap.icon_banner_place
        )
        // Selected only for the exact string "1"; null or any other value shows the unselected
        // icon.
        bd.likeIcon.isSelected = item.isLikes == "1"
        bd.tvComment.setText(item.commentsNum)
        bd.likeCount.setText(item.likesNum)
        bd.viewCount.setText(item.visitNum)

        // Each listener reads holder.layoutPosition at tap time, so the reported position stays
        // current when items above are inserted or removed without a rebind. The caller tells the
        // five actions apart by the view it receives.
        bd.ivCover.setOnClickListener {
            if (clickEvent != null) clickEvent!!.invoke(it, holder.layoutPosition)
        }
        // The follow area reports the same view whether it currently reads follow, following or
        // delete; the caller must check the item's state to know which action was meant.
        bd.followLayout.setOnClickListener {
            if (clickEvent != null) clickEvent!!.invoke(it, holder.layoutPosition)
        }
        bd.likeIcon.setOnClickListener {
            if (clickEvent != null) clickEvent!!.invoke(it, holder.layoutPosition)
        }
        bd.userIcon.setOnClickListener {
            if (clickEvent != null) clickEvent!!.invoke(it, holder.layoutPosition)
        }
        bd.ivComment.setOnClickListener {
            if (clickEvent != null) clickEvent!!.invoke(it, holder.layoutPosition)
        }
        // "0" and "5" both show the follow look, "1" shows following, "2" shows mutual follow, "3"
        // shows delete, and "4" hides the button. Any other value leaves the button's look as it was last
        // bound. This mapping must match the one in convertPayloads.
        bd.followLayout.setVisibility(View.VISIBLE)
        when (item.state) {
            "0" -> {
                bd.followTv.setText(context.resources.getString(R.string.follow))
                bd.followTv.setTextColor(context.resources.getColor(R.color.base_green))
                bd.followIcon.setImageResource(R.mipmap.add_follow)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg_01))
            }

            "1" -> {
                bd.followTv.setText(context.resources.getString(R.string.following))
                bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.follwed_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg))
            }
            "3" -> {
                bd.followTv.setText(context.resources.getString(R.string.delete))
                bd.followTv.setTextColor(context.resources.getColor(R.color.point_red))
                bd.followIcon.setImageResource(R.mipmap.moment_delete_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_delete_btn_bg))
            }
            "4" -> {
                // Hidden only here. The VISIBLE set just before the when makes the button visible
                // again when a reused row is rebound with another state.
                bd.followLayout.setVisibility(View.GONE)
            }
            "5" -> {
                bd.followTv.setText(context.resources.getString(R.string.follow))
                bd.followTv.setTextColor(context.resources.getColor(R.color.base_green))
                bd.followIcon.setImageResource(R.mipmap.add_follow)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg_01))
            }
            "2" -> {
                //互相关注
                bd.followTv.setText(context.resources.getString(R.string.following))
                bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg))
            }
            else -> {
            }
        }
    }

    /**
     * Partial refresh of the follow button only, using item.state. The Bundle's contents are not
     * read, only whether it is empty.
     */
    override fun convertPayloads(
        bd: DiscoverLongTextItemFragmentBinding,
        item: CommunityItem,
        payloads: Bundle
    ) {
        // An empty Bundle returns without touching the row.
        if (payloads.isEmpty) return
        when (item.state) {
            //未关注时文章状态刷新
            "0" -> {
                bd.followTv.setText(context.resources.getString(R.string.follow))
                bd.followTv.setTextColor(context.resources.getColor(R.color.base_green))
                bd.followIcon.setImageResource(R.mipmap.add_follow)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg_01))
            }
            //关注时文章状态刷新
            "1" -> {
                bd.followTv.setText(context.resources.getString(R.string.following))
                bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.follwed_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg))
            }
            "3" -> {
                bd.followTv.setText(context.resources.getString(R.string.delete))
                bd.followTv.setTextColor(context.resources.getColor(R.color.point_red))
                bd.followIcon.setImageResource(R.mipmap.moment_delete_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_delete_btn_bg))
            }
            "4" -> {
                // Nothing in this method makes the button visible again, so after "4" it stays
                // hidden through later payload refreshes until a full convert runs.
                bd.followLayout.setVisibility(View.GONE)
            }
            "5" -> {
                bd.followTv.setText(context.resources.getString(R.string.follow))
                bd.followTv.setTextColor(context.resources.getColor(R.color.base_green))
                bd.followIcon.setImageResource(R.mipmap.add_follow)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg_01))
            }
            "2" -> {
                //互相关注
                bd.followTv.setText(context.resources.getString(R.string.following))
                bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                bd.followLayout.setBackground(context.resources.getDrawable(R.drawable.moment_follow_btn_bg))
            }
            else -> {
            }
        }
    }
}
