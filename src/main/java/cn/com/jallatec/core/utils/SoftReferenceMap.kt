package cn.com.jallatec.core.utils

import java.lang.ref.SoftReference

/**
 * A map whose values are held softly: the garbage collector may drop a value under memory
 * pressure, and get then answers null for its key.
 */
class SoftReferenceMap<K, V> {
    private val map = HashMap<K, SoftReference<V>>()

    operator fun get(key: K): V? = map[key]?.get()

    operator fun set(key: K, value: V) {
        map[key] = SoftReference(value)
    }

    fun remove(key: K): V? = map.remove(key)?.get()

    fun containsKey(key: K): Boolean = get(key) != null

    fun clear() = map.clear()

    val keys: Set<K> get() = map.filterValues { it.get() != null }.keys
}
