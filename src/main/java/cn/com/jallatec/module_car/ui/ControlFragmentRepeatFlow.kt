package cn.com.jallatec.module_car.ui

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits 0 until [times], one value per second, then logs the end.
 */
internal fun repeatFlow(times: Int): Flow<Int> = flow {
    repeat(times) {
        emit(it)
        // The delay follows each emit, so times 3 takes about three seconds.
        delay(1000)
    }
    LogUtils.i("结束")
}
