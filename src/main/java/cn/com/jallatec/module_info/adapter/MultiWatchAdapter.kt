/*
 * Shows watches in two row layouts chosen by each item's watchType. Type 1 rows show VIN, model,
 * name and Bluetooth connection state with a reconnect button. Type 2 rows show only name, model
 * and VIN. Both layouts are registered as item providers in init, and getItemType returns
 * watchType unchanged, so it must be 1 or 2 to match a provider. updateConnectState rewrites
 * btState on the list's own items and then redraws every row.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_info.databinding.MyHwWatchItemBinding
import cn.com.jallatec.module_info.databinding.MyWatchItemBinding

class MultiWatchAdapter : BindingMultiAdapter<WatchInfo>() {
    /**
     * The cast is to the element type already declared, so the returned value is simply watchType.
     */
    override fun getItemType(data: List<WatchInfo>, position: Int): Int {
        return (data[position] as WatchInfo).watchType
    }

    init {
        addItemProvider(object :
            BindingItemProvider<WatchInfo, MyWatchItemBinding>() {
            override val itemViewType: Int
                get() = 1

            override fun createBinding(parent: ViewGroup, viewType: Int): MyWatchItemBinding {
                return MyWatchItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: MyWatchItemBinding,
                holder: BaseViewHolder,
                item: WatchInfo,
            ) {
                bd.carVinValue.text = item.vin
                bd.carModelValue.text = item.matName
                bd.tvWatchName.text = item.watchName
                // State 0 and any value outside 0–2 show the same failure text, unconnected icon
                // and visible reconnect button. States 1 and 2 both use the connected icon and
                // hide reconnect, and differ only in their text.
                when (item.btState) {
                    0 -> { //未连接
                        bd.btStateTv.text = context.resources.getString(R.string.connection_failed)
                        bd.btReconnect.visibility = View.VISIBLE
                        bd.btStateIv.setImageDrawable(context.resources.getDrawable(R.mipmap.bt_unconnect_icon))
                    }
                    1 -> { //已连接
                        bd.btStateTv.text = context.resources.getString(R.string.connected)
                        bd.btReconnect.visibility = View.GONE
                        bd.btStateIv.setImageDrawable(context.resources.getDrawable(R.mipmap.bt_connected_icon))
                    }
                    2 -> { //正在连接中
                        bd.btStateTv.text = context.resources.getString(R.string.connecting)
                        bd.btReconnect.visibility = View.GONE
                        bd.btStateIv.setImageDrawable(context.resources.getDrawable(R.mipmap.bt_connected_icon))
                    }
                    else -> {
                        bd.btStateTv.text = context.resources.getString(R.string.connection_failed)
                        bd.btReconnect.visibility = View.VISIBLE
                        bd.btStateIv.setImageDrawable(context.resources.getDrawable(R.mipmap.bt_unconnect_icon))
                    }
                }
            }

            override fun convertPayloads(bd: MyWatchItemBinding, item: WatchInfo, payloads: Bundle) {
            }
        })
        addItemProvider(object :
            BindingItemProvider<WatchInfo, MyHwWatchItemBinding>() {
            // This layout never reads btState, so updateConnectState changes nothing visible in
            // type 2 rows.
            override val itemViewType: Int
                get() = 2

            override fun createBinding(parent: ViewGroup, viewType: Int): MyHwWatchItemBinding {
                return MyHwWatchItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: MyHwWatchItemBinding,
                holder: BaseViewHolder,
                item: WatchInfo,
            ) {
                bd.tvWatchName.text = item.watchName
                bd.carModelValue.text = item.matName
                bd.carVinValue.text = item.vin
            }

            override fun convertPayloads(bd: MyHwWatchItemBinding, item: WatchInfo, payloads: Bundle) {
            }
        })
    }

    /**
     * 更新手表连接状态
     */
     fun updateConnectState(currentScanWatch: WatchInfo?) {
        // A null argument returns before notifyDataSetChanged, so the list is not redrawn.
        if(currentScanWatch == null) return
        // Only states 0 and 2 change any data. For any other state, such as 1, no btState is
        // modified and the list is only redrawn.
        when(currentScanWatch.btState){
            0->{ //连接断开
                // Every watch marked connected (1) is reset to 0 first, so after a disconnect no
                // row shows as connected. The scanned watch is then assigned the value already
                // switched on.
                data.filter { (it as WatchInfo).btState == 1 }.forEach { (it as WatchInfo).btState = 0 }
                currentScanWatch.btState = 0
            }
            2->{ //连接中
                // Starting a connection clears every connected (1) flag but leaves other watches
                // already in state 2 unchanged.
                data.filter { (it as WatchInfo).btState == 1 }.forEach { (it as WatchInfo).btState = 0 }
                currentScanWatch.btState = 2
            }
        }
        // Redraws all rows rather than single positions, since any number of items may have
        // changed above.
        notifyDataSetChanged()
    }

}
