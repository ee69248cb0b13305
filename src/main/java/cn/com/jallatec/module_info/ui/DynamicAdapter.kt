/*
 * Binds each moment into a list row showing the author's avatar and level icon, name, relative
 * time, rich text with mentions and links, a label marker and a nested picture grid. Taps on the
 * delete button and on the text's expand/collapse control go out as child and item clicks to the
 * listeners that DynamicFragment sets. Link, mention and picture taps open their targets directly
 * through RouterService. Because convertPayloads is empty, payload-based updates leave a row
 * unchanged.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.GridSpaceItemDecoration
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.wiget.expand.FormatData
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DynamicItemBinding
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

/**
 * Holds the fragment so each author can be checked against its current user and the level icon
 * load can follow its lifecycle.
 */
internal class DynamicAdapter(
    private val fragment: DynamicFragment
) : BaseBindingAdapter<DynamicEntity, DynamicItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): DynamicItemBinding {
        return DynamicItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Runs on every bind of a recycled row, so each view state below is set on both branches and
     * nothing from the previous item remains.
     */
    override fun convert(bd: DynamicItemBinding, holder: BaseViewHolder, item: DynamicEntity) {
        // The holder's position is read at tap time, not at bind time, so it stays correct after
        // rows above it are removed.
        bd.actionDelete.setOnClickListener {
            setOnItemChildClick(
                it,
                holder.adapterPosition
            )
        }
        // Only the author may delete a moment
        if (currentUser(fragment)?.userId?.equals(item.personId) == true) {
            bd.actionDelete.visibility = View.VISIBLE
        } else {
            bd.actionDelete.visibility = View.GONE
        }
        // The level icon follows the fragment's lifecycle, while the avatar below uses the
        // lifecycle found from the adapter context.
        bd.levelIcon.load(fragment.lifecycle, item.levelIconUrl)
        bd.ivAvatar.load(
            LifecycleUtils.lifecycle(context),
            item.personIconUrl,
            placeholder = R.mipmap.default_user_icon,
            error = R.mipmap.default_user_icon,
            circleCrop = true
        )
        // Each at-entry's start and end offsets become one mention range over the content; a null
        // atList passes null.
        bd.tvContent.setContent(
            item.content, item.atList?.map {
                FormatData.PositionData(
                    it.start.toInt(),
                    it.end.toInt(),
                    it.byAtPersonName,
                    LinkType.MENTION_TYPE
                )
            }
        )
        bd.tvContent.setLinkClickListener { linkType, content, selfContent ->
            when (linkType) {
                LinkType.LINK_TYPE -> {
                    // The tapped text is used as the URL, with an empty string when it is null.
                    Router.withApi(RouterService::class.java).toWeb(context, content ?: "", null, false)
                }
                LinkType.MENTION_TYPE -> {
                    // Opens the space of the first at-entry whose name appears in the tapped text;
                    // if no entry matches, the tap does nothing.
                    item.atList
                        ?.firstOrNull { content!!.contains(it.byAtPersonName) }
                        ?.let {
                            Router.withApi(RouterService::class.java)
                                .toUserSpace(context, it.byAtPersonId)
                        }
                }
                else -> {}
            }
        }
        // layoutPosition is reported as an item click, which the fragment turns into opening the
        // moment detail.
        bd.tvContent.setExpandOrContractClickListener {
            setOnItemClick(
                bd.root,
                holder.layoutPosition
            )
        }
        bd.tvName.text = item.personName
        bd.tvTime.text = TimeUtils.discoverTime(item.dynamicTime)
        // INVISIBLE rather than GONE keeps the marker's space in the layout.
        bd.topPic.visibility =
            if (!item.labelList.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        // The nested adapter is created once per row view and reused when the row is recycled.
        if (bd.gridRv.adapter == null) {
            bd.gridRv.adapter = DynamicFragment.GridAdapter()
        }
        // The count check stops a new decoration being added on every rebind, which would widen
        // the spacing each time.
        if (bd.gridRv.itemDecorationCount < 1) {
            bd.gridRv.addItemDecoration(GridSpaceItemDecoration(20, 1))
        }
        val gridAdapter = bd.gridRv.adapter as DynamicFragment.GridAdapter
        // Only media with a non-null URL reach the grid, so grid positions count those alone.
        gridAdapter.setList(item.mediaList?.mapNotNull { it.mediaUrl })
        // Set again on every bind so the listener uses this row's item. The position is the tapped
        // picture's index among the media that have a URL.
        gridAdapter.setOnItemClickListener { _, _, position ->
            Router.withApi(RouterService::class.java).toGallery(
                fragment.requireContext(),
                item.mediaList?.filter { it.mediaUrl != null }?.map {
                    AcoPhoto(mediaUrl = it.mediaUrl)
                } as ArrayList,
                position,
                false,
                true
            )
        }

    }

    /**
     * Left empty, so payload-based partial updates do not change the row.
     */
    override fun convertPayloads(
        bd: DynamicItemBinding, item: DynamicEntity, payloads: Bundle
    ) {

    }


}
