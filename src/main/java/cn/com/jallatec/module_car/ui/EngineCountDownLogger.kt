/*
 * Logs the given countdown time at debug level with a fixed text prefix.
 */
package cn.com.jallatec.module_car.ui

import com.blankj.utilcode.util.LogUtils

internal suspend fun onEngineCockDown(time: Int) {
    LogUtils.d("倒计时" + time)
}
