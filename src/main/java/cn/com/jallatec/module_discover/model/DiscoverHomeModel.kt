/*
 * Keeps one shared pair of LiveData channels for DiscoverEvent values: callers reach them through
 * instance, set a value, and observers of that channel receive it.
 */
package cn.com.jallatec.module_discover.model

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_discover.entity.DiscoverEvent

class DiscoverHomeModel private constructor() {

    companion object {
        /**
         * Synchronized lazy creation builds exactly one model on first access, even when several
         * threads read it at once.
         */
        val instance: DiscoverHomeModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DiscoverHomeModel()
        }
    }

    val discoverEvent: MutableLiveData<DiscoverEvent> by lazy {
        MutableLiveData<DiscoverEvent>()
    }

    val updateFollowState: MutableLiveData<DiscoverEvent> by lazy {
        MutableLiveData<DiscoverEvent>()
    }
}
