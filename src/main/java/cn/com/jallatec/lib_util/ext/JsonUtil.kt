/*
 * Serialises and parses JSON through one shared Moshi instance that has Kotlin reflection support.
 * A TypeToken subclass supplies the full generic Type that fromJson needs for types such as lists.
 */
package cn.com.jallatec.lib_util.ext

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtil {
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    inline fun <reified T : Any> fromJson(json:String, type: Type? = null): T? {
        return if(type == null){
            moshi.adapter(T::class.java).fromJson(json)
        }else{
            moshi.adapter<T>(type).fromJson(json)
        }
    }

    inline fun <reified T : Any> toJson(t: T): String = moshi.adapter(T::class.java).toJson(t)

    /**
     * 通过匿名子类获取泛型参数的实际类型
     */
    abstract class TypeToken<T> {
        var type: Type
        init {
            // Reads the type argument of the anonymous subclass, so TypeToken must be subclassed
            // with a concrete argument.
            type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        }
    }
}
