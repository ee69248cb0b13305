/*
 * List adapter for place search results. Each PoiItem is shown either as a full result row (type
 * 0) with name, formatted distance, address and route buttons, or as a suggestion row (type 1)
 * that reads "Search <name>". getItemType picks the type from whether the address is empty. Each
 * provider registered in init handles its own itemViewType value. Route taps go to
 * setOnItemChildClick with the item's current position.
 */
package cn.com.jallatec.module_car.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.databinding.MapSearchListItem2Binding
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.entity.PoiItem

class MapSearchListAdapter : BindingMultiAdapter<PoiItem>() {

    init {
        addItemProvider(object :
            BindingItemProvider<PoiItem, MapSearchListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int)
                    : MapSearchListItemBinding =
                MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            override val itemViewType: Int = 0

            override fun convert(
                bd: MapSearchListItemBinding,
                holder: BaseViewHolder,
                item: PoiItem
            ) {
                bd.poiName.text = item.name
                bd.poiDistance.text = item.distance.formatDistance()
                bd.poiAddress.text = item.address

                // The position is looked up from the item when the tap happens, not when the row
                // is bound, so it follows later list changes.
                bd.routeTv.setOnClickListener {
                    setOnItemChildClick(it, getItemPosition(item))
                }

                bd.routeIv.setOnClickListener {
                    setOnItemChildClick(it, getItemPosition(item))
                }
                if (item.address.isEmpty()) {
                    bd.routeTv.visibility = View.GONE
                    bd.routeIv.visibility = View.GONE
                } else {
                    bd.routeTv.visibility = View.VISIBLE
                    bd.routeIv.visibility = View.VISIBLE
                }
            }

            // Payload updates are ignored, so a partial refresh leaves this row as it is.
            override fun convertPayloads(
                bd: MapSearchListItemBinding,
                item: PoiItem, payloads: Bundle
            ) {
            }
        })
        addItemProvider(object :
            BindingItemProvider<PoiItem, MapSearchListItem2Binding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int)
                    : MapSearchListItem2Binding =
                MapSearchListItem2Binding.inflate(LayoutInflater.from(context), parent, false)

            override val itemViewType: Int = 1

            override fun convert(
                bd: MapSearchListItem2Binding,
                holder: BaseViewHolder,
                item: PoiItem
            ) {
                // Suggestion rows show only the name, not distance or address.
                bd.keywords.text = "Search ${item.name}"
            }

            override fun convertPayloads(
                bd: MapSearchListItem2Binding,
                item: PoiItem, payloads: Bundle
            ) {
            }
        })
    }

    /**
     * An item with no address text gets type 1 and is drawn as a suggestion; any item with an
     * address gets type 0.
     */
    override fun getItemType(data: List<PoiItem>, position: Int): Int =
        if (data[position].address.isEmpty()) {
            1
        } else {
            0
        }

}
