/*
 * Shows watches with their VIN, model and name. In convert, each row's Bluetooth status text, icon
 * and reconnect button are chosen from btState. updateConnectState changes btState on items of the
 * shared data list and then redraws every row, so convert is what turns those state changes into
 * visible status.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.View
import cn.com.jallatec.lib_ui.BaseBindingAdapterV2
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_info.databinding.MyWatchItemBinding

class WatchSelectAdapter :
    BaseBindingAdapterV2<WatchInfo, MyWatchItemBinding>() {
    override fun convert(bd: MyWatchItemBinding, holder: BaseViewHolder, item: WatchInfo) {
        bd.carVinValue.text = item.vin
        bd.carModelValue.text = item.modelName
        bd.tvWatchName.text = item.watchName
        // btState: 1 = connected, 2 = connecting, anything else = connection failed
        when (item.btState) {
            1 -> {
                bd.btStateTv.text = context.resources.getString(R.string.connected)
                // The reconnect button is made visible only in the failure branch, so states 1 and
                // 2 must hide it again on recycled rows.
                bd.btReconnect.visibility = View.GONE
                bd.btStateIv.setImageDrawable(context.resources.getDrawable(R.mipmap.bt_connected_icon))
            }
            2 -> {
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

    override fun convertPayloads(
        bd: MyWatchItemBinding,
        item: WatchInfo,
        payloads: Bundle
    ) {

    }

    fun updateConnectState(currentScanWatch: WatchInfo?) {
        // A null watch leaves both the list and the display untouched.
        currentScanWatch?:return
        when(currentScanWatch.btState){
            2->{
                // Any watch still marked connected is reset to 0. For example, states [1, 2, 1]
                // become [0, 2, 0], and those rows then show the failure text and the reconnect
                // button.
                data.filter { it.btState == 1 }.forEach {
                    it.btState = 0
                }
                currentScanWatch.btState =  2
            }
            0->{
                data.filter { it.btState == 1 }.forEach {
                    it.btState = 0
                }
                currentScanWatch.btState =  0
            }
        }
        // This runs for any non-null watch, even when btState is 1 and nothing changed.
        notifyDataSetChanged()
    }
}
