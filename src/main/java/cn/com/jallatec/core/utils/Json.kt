/*
 * Extension functions that write a value as JSON or parse a JSON string into an object, list or
 * map. Each call builds its own Moshi with only Moshi's built-in adapters, not the shared JsonUtil
 * instance.
 */
package cn.com.jallatec.core.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

inline fun <reified T> T.toJson(): String {
    return Moshi.Builder().build().adapter(T::class.java).toJson(this)
}

inline fun <reified T> String.fromJson(): T? {
    val moshi = Moshi.Builder().build()
    // The anonymous subclass keeps T's type arguments, so a generic T such as a list of items is
    // parsed as that full type.
    val type: Type = object : JsonUtil.TypeToken<T>() {}.type
    val adapter = moshi.adapter<T>(type)
    return adapter.fromJson(this)
}

inline fun <reified T> String.jsonToList(): List<T>? {
    val moshi = Moshi.Builder().build()
    val listType = Types.newParameterizedType(List::class.java, T::class.java)
    val typeAdapter: JsonAdapter<List<T>> = moshi.adapter<List<T>>(listType)
    return typeAdapter.fromJson(this)
}

inline fun <reified K, reified V> String.jsonToMap(): Map<K, V>? {
    val moshi = Moshi.Builder().build()
    val mapType = Types.newParameterizedType(
        Map::class.java,
        K::class.java, V::class.java
    )
    val typeAdapter: JsonAdapter<Map<K, V>> = moshi.adapter<Map<K, V>>(mapType)
    return typeAdapter.fromJson(this)
}
