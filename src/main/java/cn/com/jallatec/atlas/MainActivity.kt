/*
 * Shows how a hot SharedFlow behaves: onCreate emits ten strings one second apart while two
 * collectors log them, one subscribing at once and one after five seconds. fun1 to fun3 each build
 * a cold flow that waits a random time, then emits one label.
 */
package cn.com.jallatec.atlas

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class MainActivity : AppCompatActivity() {
    /**
     * With replay 0, a collector gets only values emitted after it subscribes. The extra buffer of
     * 10 lets emit continue without waiting for slow collectors.
     */
    internal val sharedFlow by lazy { MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 10) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            // 每秒发送一个值，共10个
            async {
                repeat(10) {
                    delay(1000)
                    sharedFlow.emit(it.toString())
                }
            }

            // 5秒后开始收集Flow
            async {
                // Since nothing is replayed, this collector misses "0" to "3", which are sent at
                // one to four seconds.
                delay(5000)
                // Collecting a SharedFlow never completes, so this coroutine runs until
                // lifecycleScope is cancelled.
                flow().collect {
                    LogUtils.i("flow1:${it}")
                }
            }
            async {
                flow().collect {
                    LogUtils.i("flow2:${it}")
                }
            }
        }
    }

    fun flow(): Flow<String> = sharedFlow

    private fun fun1() = flow {
        // Picks a delay from 0 up to, but not including, 20000 ms.
        val randomTime = Random.nextLong(20000)
        Log.i("测试", "方法1执行 需要${randomTime}毫秒")
        delay(randomTime)
        emit("方法1")
    }

    private fun fun2() = flow {
        val randomTime = Random.nextLong(20000)
        Log.i("测试", "方法2执行 需要${randomTime}毫秒")
        delay(randomTime)
        emit("方法2")
    }

    fun fun3() = flow {
        val randomTime = Random.nextLong(20000)
        Log.i("测试", "方法3执行 需要${randomTime}毫秒")
        delay(randomTime)
        emit("方法3")
    }
}
