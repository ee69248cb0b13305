/*
 * Draws a type-0 community post. The row shows the avatar, name, relative time, text with
 * @-mention spans, address, a three-column photo grid, like/comment/view counts and the
 * follow/delete button. Every tappable part, photos included, reports to the single clickEvent
 * callback with the row's layout position. convertPayloads reuses follow(), so a change of follow
 * state can redraw just the button without rebinding the row. The purpose given at construction
 * decides, for every row of this provider, whether likes or views are shown.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.wiget.expand.FormatData
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MomentsDefaultItmeBinding
import cn.com.jallatec.module_base.entity.CommunityItem

/**
 * @Description : 动态（类型 0）：头像、昵称、正文、九宫格图片、位置、点赞/评论/浏览数与关注按钮
 */
class MomentDefaultAdapter(val lifecycle: Lifecycle, val purpose: String) :
    BindingItemProvider<CommunityItem, MomentsDefaultItmeBinding>() {

    /**
     * The view type this provider answers to; rows the host adapter reports as 0 are drawn here.
     */
    override val itemViewType: Int
        get() = 0

    /**
     * Null until setClickEvent is called. Each call site uses ?., so taps before then do nothing.
     */
    private var clickEvent: ((View, Int) -> Unit)? = null

    /**
     * One callback for the avatar, follow button, like, comment, description, photos and the row
     * itself; the receiver tells them apart by the View's id.
     */
    fun setClickEvent(event: (View, Int) -> Unit) {
        clickEvent = event
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): MomentsDefaultItmeBinding {
        return MomentsDefaultItmeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Nothing resets these four views when purpose is "0", so they keep the layout's own
     * visibility. Because purpose is fixed for the provider, recycled rows never mix the two
     * layouts.
     */
    override fun convert(bd: MomentsDefaultItmeBinding, holder: BaseViewHolder, item: CommunityItem) {
        // Any purpose other than "0" shows likes instead of views, as the other feed rows do.
        if (purpose != "0") {
            bd.likeCount.visibility = View.VISIBLE
            bd.likeIcon.visibility = View.VISIBLE
            bd.viewIcon.visibility = View.GONE
            bd.viewCount.visibility = View.GONE
        }
        // A null or empty URL shows the bundled default avatar instead of starting a load.
        if (!item.personIconUrl.isNullOrEmpty()) {
            bd.userIcon.load(lifecycle, item.personIconUrl, circleCrop = true)
        } else {
            bd.userIcon.setImageResource(R.mipmap.default_user_icon)
        }
        bd.userName.text = item.personName
        bd.uploadTime.text = TimeUtils.discoverTime(item.dynamicTime)
        // Each @ entry becomes a mention span from its start to its end index in content, both
        // converted with toInt. A null atList passes null to setContent.
        bd.momentsDescription.setContent(
            item.content,
            item.atList?.map { at ->
                FormatData.PositionData(
                    start = at.start.toInt(),
                    end = at.end.toInt(),
                    relativeData = at.byAtPersonName,
                    showType = LinkType.MENTION_TYPE,
                )
            },
        )
        if (item.address.isNullOrEmpty()) {
            bd.locationLayout.visibility = View.GONE
        } else {
            bd.locationLayout.visibility = View.VISIBLE
            bd.address.text = item.address
        }
        // orEmpty makes a null mediaList hide the grid, the same as an empty one.
        val media = item.mediaList.orEmpty()
        if (media.isEmpty()) {
            bd.photoList.visibility = View.GONE
        } else {
            bd.photoList.visibility = View.VISIBLE
            // A new photo adapter and GridLayoutManager are made on every bind, so a recycled row
            // never keeps the previous post's photos or photo listener.
            val photos = MomentPhotoAdapter(lifecycle, 9)
            bd.photoList.layoutManager = GridLayoutManager(context, 3)
            bd.photoList.adapter = photos
            // Only mediaUrl is used, and a null URL becomes an empty path.
            photos.setList(media.map { AcoPhoto(path = it.mediaUrl.orEmpty()) })
            // A tap on a photo opens the post like a tap on the row.
            photos.setOnItemClickListener { _, _, _ ->
                clickEvent?.invoke(bd.photoList, holder.layoutPosition)
            }
        }
        // Only the exact string "1" marks the like icon as selected.
        bd.likeIcon.isSelected = item.isLikes == "1"
        bd.likeCount.text = item.likesNum
        bd.commentCount.text = item.commentsNum
        bd.viewCount.text = item.visitNum
        follow(bd, item)

        // The listeners are set again on each bind and read holder.layoutPosition at tap time.
        // They therefore report the row's current position even after items above it move.
        listOf(bd.itemRoot, bd.userIcon, bd.followLayout, bd.likeIcon, bd.commentIcon, bd.momentsDescription)
            .forEach { view ->
                view.setOnClickListener { clickEvent?.invoke(it, holder.layoutPosition) }
            }
    }

    /**
     * A partial refresh redraws only the follow button from item.state.
     */
    override fun convertPayloads(bd: MomentsDefaultItmeBinding, item: CommunityItem, payloads: Bundle) {
        // An empty bundle leaves the row as it is. A non-empty bundle, whatever its keys, redraws
        // the follow button.
        if (payloads.isEmpty) return
        follow(bd, item)
    }

    // "0" and "5" follow, "1" following, "2" mutual follow, "3" delete (own post), "4" hidden.
    private fun follow(bd: MomentsDefaultItmeBinding, item: CommunityItem) {
        val res = context.resources
        // States outside those listed, null included, match no branch and leave followLayout as it
        // was.
        when (item.state) {
            "0", "5" -> {
                bd.followLayout.visibility = View.VISIBLE
                bd.followTv.text = res.getString(R.string.follow)
                bd.followTv.setTextColor(res.getColor(R.color.base_green))
                bd.followIcon.setImageResource(R.mipmap.add_follow)
                bd.followLayout.background = res.getDrawable(R.drawable.moment_follow_btn_bg_01)
            }
            "1" -> {
                bd.followLayout.visibility = View.VISIBLE
                bd.followTv.text = res.getString(R.string.following)
                bd.followTv.setTextColor(res.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.follwed_icon)
                bd.followLayout.background = res.getDrawable(R.drawable.moment_follow_btn_bg)
            }
            "2" -> {
                // Mutual follow differs from "1" only in its icon.
                bd.followLayout.visibility = View.VISIBLE
                bd.followTv.text = res.getString(R.string.following)
                bd.followTv.setTextColor(res.getColor(R.color.cc_white))
                bd.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                bd.followLayout.background = res.getDrawable(R.drawable.moment_follow_btn_bg)
            }
            "3" -> {
                // The same button becomes a delete action, with red text, its own icon and its own
                // background.
                bd.followLayout.visibility = View.VISIBLE
                bd.followTv.text = res.getString(R.string.delete)
                bd.followTv.setTextColor(res.getColor(R.color.point_red))
                bd.followIcon.setImageResource(R.mipmap.moment_delete_icon)
                bd.followLayout.background = res.getDrawable(R.drawable.moment_follow_delete_btn_bg)
            }
            "4" -> bd.followLayout.visibility = View.GONE
        }
    }
}
