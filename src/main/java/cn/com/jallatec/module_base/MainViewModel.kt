/*
 * Holds the main screen's state in lazily created LiveData and shared flows that views observe.
 * Each public method starts one coroutine through the inherited launch helper. That coroutine
 * calls MainModel, an injected service or a freshly built HTTP client, then pushes any result into
 * the matching holder.
 */
package cn.com.jallatec.module_base

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.Agreement
import cn.com.jallatec.module_base.entity.AppUpdateInfo
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.http.CheckUpdateService
import cn.com.jallatec.module_base.model.MainModel
import cn.com.jallatec.module_base.service.InfoService
import cn.com.jallatec.module_base.util.Request
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MainViewModel : BaseViewModel() {
    /**
     * Has no buffer, so emit in repeatClick suspends until every current collector takes the id;
     * with no collector it returns at once and the id is lost.
     */
    private val _repeatClickEvent = MutableSharedFlow<Int>()
    val model: MainModel by lazy {
        MainModel()
    }

    val appUpdateInfo by lazy {
        MutableLiveData<Pair<Int, AppUpdateInfo>>()
    }

    /**
     * Replay 0 with one extra slot and DROP_OLDEST lets tryEmit in checkVersion always succeed,
     * but a collector that subscribes later never sees an earlier result.
     */
    val _isForceUpgrade = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val isForceUpgrade: SharedFlow<Boolean> = _isForceUpgrade.asSharedFlow()

    var repeatClickEvent: Flow<Int> = _repeatClickEvent

    val agreementUpdateInfo by lazy {
        MutableLiveData<List<ResourceVersion>>()
    }

    companion object {
        const val FORCE_CLOSE = -1
        const val FORCE_UPDATE = 0
        const val NORMAL_UPDATE = 1
    }

    fun repeatClick(id: Int) {
        launch({ _repeatClickEvent.emit(id) })
    }

    fun accept(userId: String, list: List<Agreement>) {
        launch({
            // The requests run one after another in list order, and the returned content is not
            // kept; an empty list makes no request.
            list.forEach { agreement ->
                model.getAppResourceVersionContent(userId, agreement.type, agreement.contentId)
            }
        })
    }

    fun init(userId: String) {
        launch({
            AppViewStore.instance.setupLoginStatus()
            agreementUpdateInfo.value = model.getResourceVersion(userId, "0,1,3", "0,0,0")
        }, { true })
    }

    fun syncSystemCalendar(userId: String?) {
        launch({
            // If the service lookup yields null, the sync is skipped, yet LAST_SYNC_TIME is still
            // written.
            ServiceManager.get(InfoService::class.java)?.syncSystemCalendar(userId)
            SPUtils.getInstance().put("LAST_SYNC_TIME", TimeUtils.curTime)
        }, { true })
    }

    fun checkVersion() {
        launch({
            val checkUpdateService = AcoApi.buildClient(AcoApi.defaultConfig)
                .buildServices(CheckUpdateService::class.java)
            val result = checkUpdateService.checkUpdate(Request.toRequestBody(mapOf("type" to 1)))
            // A null data field emits nothing.
            result.getData()?.let {
                _isForceUpgrade.tryEmit(it)
            }
        }, {
            LogUtils.e("check update error:", it)
            true
        })
    }
}
