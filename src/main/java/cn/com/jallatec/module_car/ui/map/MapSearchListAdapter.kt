/*
 * Binds Place search results into list rows showing the title, the formatted distance and the
 * address, and turns taps on each row's route icon and route text into item-child clicks. Each
 * bound row gets one coroutine in the activity's lifecycleScope, stored in a map keyed by the
 * row's binding, so that rebinding a recycled row can cancel its earlier collectors before
 * starting new ones.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.viewClicks
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.ext.throttleFirst
import com.here.sdk.search.Place
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapSearchListAdapter(private val activity: MapSearchListActivity) :
    BaseBindingAdapter<Place, MapSearchListItemBinding>() {
    private val clickJobs = mutableMapOf<MapSearchListItemBinding, Job>()

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): MapSearchListItemBinding {
        return MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: MapSearchListItemBinding, holder: BaseViewHolder, item: Place) {
        bd.poiName.text = item.title
        bd.poiDistance.text = item.distanceInMeters?.formatDistance()
        bd.poiAddress.text = item.address.addressText
        // Cancelling first stops a recycled binding from keeping collectors for an item it no
        // longer shows, which would otherwise report one tap more than once.
        clickJobs.remove(bd)?.cancel()
        clickJobs[bd] = activity.lifecycleScope.launch {
            launch {
                bd.routeIv.viewClicks().throttleFirst(500).collect {
                    setOnItemChildClick(it, getItemPosition(item))
                }
            }
            launch {
                bd.routeTv.viewClicks().throttleFirst(500).collect {
                    setOnItemChildClick(it, getItemPosition(item))
                }
            }
        }
    }

    override fun convertPayloads(bd: MapSearchListItemBinding, item: Place, payloads: Bundle) {

    }
}
