/*
 * Holds two separately paged lists of ActivityEntity, keyed by type 0 and 1, and publishes them
 * through data with a per-type load state in loadState. refreshData reloads page 1 and replaces a
 * list; nextData asks for the page after the stored one and appends to it. Both change the shared
 * maps in place, then reassign them to the LiveData so observers are notified.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.ActivityEntity
import cn.com.jallatec.module_info.model.ActivityModel

class ActivityViewModel : BaseViewModel() {

    companion object {

        /** 加载完成 */
        const val LOAD_FINISH = 0

        /** 没有更多数据 */
        const val LOAD_END = 1

    }

    /**
     * Lists are mutated in place, so the map given to _data is the same instance observers read.
     */
    private val _allData = mutableMapOf(0 to mutableListOf<ActivityEntity>(), 1 to mutableListOf())

    private val _data = MutableLiveData<Map<Int, MutableList<ActivityEntity>>>(_allData)

    private val page: MutableMap<Int, Int> = mutableMapOf(0 to 1, 1 to 1)

    val data: LiveData<Map<Int, MutableList<ActivityEntity>>>
        get() = _data


    private val model: ActivityModel by lazy { ActivityModel() }

    private val _loadState: MutableMap<Int, Int> = mutableMapOf(0 to -1, 1 to -1)

    val loadState: MutableLiveData<Map<Int, Int>> = MutableLiveData()


    /**
     * For example, with page[0] at 1, nextData(0, id) requests page 2; if 7 items return, the
     * state becomes LOAD_END and page[0] becomes 2.
     */
    fun nextData(type: Int, userId: String) {
        val currentPage = page[type] ?: 1
        launch({
            var state = LOAD_FINISH
            model.data(currentPage + 1, type, userId)?.let { data ->
                // 不足一页说明已加载全部
                if (data.size < 10) {
                    state = LOAD_END
                }

                _allData[type]?.apply {
                    addAll(data)
                    _allData[type] = this
                }

                _data.value = _allData
            }

            // This runs even when the model returns null, so the next call asks for the following
            // page.
            page[type] = currentPage + 1
            _loadState[type] = state
            loadState.value = _loadState
        })
    }

    fun refreshData(type: Int, userId: String) {
        launch({
            model.data(1, type, userId)?.let { data ->
                // 不足一页说明已加载全部
                if (data.size < 10) {
                    _loadState[type] = LOAD_END
                    loadState.value = _loadState
                }

                _allData[type]?.clear()
                _allData[type]?.apply {
                    addAll(data)
                    _allData[type] = this
                }

                _data.value = _allData
            }

            page[type] = 1
            _loadState[type] = LOAD_FINISH
            loadState.value = _loadState
        }).invokeOnCompletion {
            _loadState[type] = LOAD_FINISH
        }
    }

}
