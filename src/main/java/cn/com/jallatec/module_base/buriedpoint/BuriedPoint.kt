package cn.com.jallatec.module_base.buriedpoint

import android.app.Application
import cn.com.qualevel.buriedpoint.BuriedPointManager
import cn.com.qualevel.buriedpoint.Config
import cn.com.qualevel.buriedpoint.SUCCESS
import cn.com.qualevel.buriedpoint.ScanResultAdapter
import cn.com.qualevel.buriedpoint.data.Event
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.model.CustomModel

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 插入一条数据
 *
 * 要插入的数据不能为空，并且要在IO线程执行
 */
fun insertEvent(pointEventVO: PointEventVO?) {
    if (pointEventVO == null) return
    // A new IO coroutine is started per call, so the caller returns at once. Any exception drops
    // the event silently.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
        try {
            LogUtils.d("插入一个埋点事件", pointEventVO)
            // Without a current user, userId is recorded as an empty string.
            BuriedPointManager.instance.insertPoint(
                content = JsonUtil.moshi.adapter(PointEventVO::class.java).toJson(pointEventVO),
                createId = AppViewStore.getInstance()
                    .currentUser()?.userId ?: ""
            )
        } catch (t: Exception) {
            //do nothing
        }
    }
}

/**
 * Exceptions from the upload are swallowed, so callers cannot tell whether events were sent.
 */
suspend fun uploadEvents(events: List<PointEventVO>) {
    try {
        CustomModel.uploadEvents(events)
    } catch (t: Exception) {
        //do nothing
    }
}

/**
 * Sets up the usage analytics when the app starts, before any event is recorded: the event store
 * on [application], and the upload of each scanned batch to data/app/collect. A batch leaves the
 * store only when the upload went through; events whose content is not a PointEventVO are sent
 * without them.
 */
fun initBuriedPoint(application: Application) {
    BuriedPointManager.instance.init(application, Config())
    BuriedPointManager.instance.scanResultAdapter = object : ScanResultAdapter {
        override suspend fun scanResult(result: List<Event>): Int {
            val adapter = JsonUtil.moshi.adapter(PointEventVO::class.java)
            val events = result.mapNotNull { runCatching { adapter.fromJson(it.content) }.getOrNull() }
            return try {
                CustomModel.uploadEvents(events)
                SUCCESS
            } catch (t: Exception) {
                0
            }
        }
    }
}
