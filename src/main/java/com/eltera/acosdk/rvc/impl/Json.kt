/*
 * Turns values into JSON and parses JSON strings back, building a new default Moshi instance on
 * every call. The list and map helpers build parameterized types from reified type arguments.
 */
package com.eltera.acosdk.rvc.impl

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal inline fun <reified T> T.toJson(): String {
    val moshi = Moshi.Builder().build()
    // T::class.java drops generic arguments, so a generic T is adapted by its raw class.
    return moshi.adapter(T::class.java).toJson(this)
}

internal inline fun <reified T> String.fromJson(): T? {
    val moshi = Moshi.Builder().build()
    // The anonymous TypeToken subclass keeps T's full generic type; the result is null for a JSON
    // null literal.
    return moshi.adapter<T>(object : TypeToken<T>() {}.type).fromJson(this)
}

inline fun <reified T : Any> String.jsonToList(): List<T>? {
    val moshi = Moshi.Builder().build()
    val listType = Types.newParameterizedType(List::class.java, T::class.java)
    val adapter = moshi.adapter<List<T>>(listType)
    return adapter.fromJson(this)
}

inline fun <reified K : Any, reified V : Any> String.jsonToMap(): Map<K, V>? {
    val moshi = Moshi.Builder().build()
    val mapType = Types.newParameterizedType(
        Map::class.java,
        K::class.java,
        V::class.java
    )
    val adapter = moshi.adapter<Map<K, V>>(mapType)
    return adapter.fromJson(this)
}
