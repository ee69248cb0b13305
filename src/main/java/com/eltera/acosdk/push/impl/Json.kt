/*
 * Extension helpers that turn values into JSON strings and parse JSON strings back into objects,
 * lists and maps with Moshi. Each call builds a new Moshi instance and picks an adapter from the
 * reified type argument, so calls share no state.
 */
package com.eltera.acosdk.push.impl

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

inline fun <reified T : Any> T.toJson(): String {
    val moshi = Moshi.Builder().build()
    return moshi.adapter(T::class.java).toJson(this)
}

/**
 * Any exception thrown while building the adapter or writing is caught, and the result is then
 * null.
 */
inline fun <reified T : Any> T?.toJsonOrNull(): String? {
    return try {
        val moshi = Moshi.Builder().build()
        moshi.adapter(T::class.java).toJson(this)
    } catch (e: Throwable) {
        null
    }
}

inline fun <reified T : Any> String.fromJson(): T? {
    val moshi = Moshi.Builder().build()
    // An anonymous TypeToken subclass keeps the full generic type of T, and that type is handed to
    // Moshi.
    return moshi.adapter<T?>(object : TypeToken<T?>() {}.type).fromJson(this)
}

inline fun <reified T : Any> String.jsonToList(): List<T>? {
    val moshi = Moshi.Builder().build()
    // The parameterized List<T> type makes each element convert to T.
    return moshi
        .adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java))
        .fromJson(this)
}

inline fun <reified K : Any, reified V : Any> String.jsonToMap(): Map<K, V>? {
    val moshi = Moshi.Builder().build()
    return moshi
        .adapter<Map<K, V>>(
            Types.newParameterizedType(
                Map::class.java,
                K::class.java,
                V::class.java
            )
        )
        .fromJson(this)
}
