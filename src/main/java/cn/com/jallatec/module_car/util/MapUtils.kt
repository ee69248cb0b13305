/*
 * Formats route durations given in seconds as short text, and switches the HERE map's traffic flow
 * and incident layers. The last chosen traffic state is kept in SPUtils under "traffic" and is
 * treated as on when nothing has been saved yet.
 */
package cn.com.jallatec.module_car.util

import com.blankj.utilcode.util.SPUtils
import com.here.sdk.mapview.MapScene

object MapUtils {
    /**
     * 预计到达时间
     */
    fun formatPlanTime(t: Int): String {
        // Integer division drops seconds. For example, 45 gives "1min", 119 gives "1min", 3600
        // gives "60min", and 3725 gives "1hr2min" (3725/3600=1, 125/60=2).
        return if (t < 60) {
            "1min"
        } else if (60 <= t && t <= 60 * 60) {
            "${t / 60}min"
        } else {
            "${t / (60 * 60)}hr${t % (60 * 60) / 60}min"
        }
    }
    /**
     * This has the same rules as the Int overload, for Long durations.
     */
    fun formatPlanTime(t: Long): String {
        return if (t < 60) {
            "1min"
        } else if (60 <= t && t <= 60 * 60) {
            "${t / 60}min"
        } else {
            "${t / (60 * 60)}hr${t % (60 * 60) / 60}min"
        }
    }

    fun toggleTrafficLayer(mapScene: MapScene, visible: Boolean? = null): Boolean {
        // Passing null reapplies the saved state, and the applied state is saved again and
        // returned.
        val v = visible ?: getTrafficStatus()
        mapScene.enableFeatures(mapOf())
        if (v) {
            mapScene.enableFeatures(
                mapOf(
                    "traffic flow" to "with free flow",
                    "traffic incidents" to ""
                )
            )
        } else {
            mapScene.disableFeatures(listOf("traffic flow", "traffic incidents"))

        }
        cacheTrafficStatus(v)
        return v
    }

    /**
     * 记录状态
     */
    private fun cacheTrafficStatus(enable: Boolean) {
        SPUtils.getInstance().put("traffic", enable)
    }

    private fun getTrafficStatus(): Boolean {
        return SPUtils.getInstance().getBoolean("traffic", true)
    }

}
