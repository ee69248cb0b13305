/*
 * Holds one shared Moshi set up with the entity adapters and Kotlin reflection support, plus
 * helpers that read and write JSON through it. The custom adapters are added first and the
 * reflection factory last, so they win for their own types.
 */
package cn.com.jallatec.core.utils

import cn.com.jallatec.core.entity.BatteryWormLevelAdapter
import cn.com.jallatec.core.entity.ChargingCycleAdapter
import cn.com.jallatec.core.entity.ChargingTargetAdapter
import cn.com.jallatec.core.entity.DayOfWeekAdapter
import cn.com.jallatec.core.entity.ServiceCommandAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtil {

    val moshi: Moshi = Moshi.Builder()
         .add(DayOfWeekAdapter())
         .add(ServiceCommandAdapter())
         .add(BatteryWormLevelAdapter())
         .add(ChargingCycleAdapter())
         .add(ChargingTargetAdapter())
         .addLast(KotlinJsonAdapterFactory())
         .build()

    abstract class TypeToken<T> {
        // Reads the type argument from the anonymous subclass's superclass, so it works only when
        // created as object : TypeToken<X>() {}.
        var type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    /**
     * 反序列化
     */
    inline fun  <reified T> fromJson(json: String, type: Type? = null): T? {
        return if (type == null) {
            moshi.adapter(T::class.java).fromJson(json)
        } else {
            moshi.adapter<Any>(type).fromJson(json) as T?
        }
    }

    /**
     * 序列化
     */
    inline fun  <reified T> toJson(t: T): String {
        return  moshi.adapter(T::class.java).toJson(t)
    }
}
