/*
 * Provides JSON helpers as reified inline extensions, and each call builds a new Moshi instance.
 */
package com.eltera.acosdk.core.impl

import com.google.gson.reflect.TypeToken
import com.eltera.acosdk.core.utils.AnyAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

inline fun <reified T> T.toJson(): String {
    val moshi: Moshi = Moshi.Builder().build()
    // Only the erased class of T is used, so generic type arguments are not seen.
    return moshi.adapter(T::class.java).toJson(this)
}

internal inline fun <reified T> String.fromJson(): T? {
    val moshi = Moshi.Builder().add(AnyAdapter()).build()
    // Gson's TypeToken captures the full generic type of T, and only this helper adds AnyAdapter.
    return moshi.adapter<T>(object : TypeToken<T>() {}.type) //定义Adapter
        .fromJson(this)
}

inline fun <reified T> String.jsonToList(): List<T>? {
    val moshi: Moshi = Moshi.Builder().build()
    // Builds List<T> as a parameterized type so that Moshi converts each element to T.
    val type = Types.newParameterizedType(
        List::class.java,
        T::class.java
    )
    return moshi.adapter<List<T>>(type).fromJson(this)
}

inline fun <reified K, reified V> String.jsonToMap(): Map<K, V>? {
    val moshi: Moshi = Moshi.Builder().build()
    val type = Types.newParameterizedType(
        Map::class.java,
        K::class.java,
        V::class.java
    )
    return moshi.adapter<Map<K, V>>(type).fromJson(this)
}
