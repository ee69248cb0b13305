/*
 * Turns a view's clicks into a Flow; collecting replaces any existing click listener, and
 * cancelling the collection clears it.
 */
package cn.com.jallatec.lib_ui.ext

import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * conflate keeps only the newest click when the collector is slower than the clicks arrive.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun View.viewClicks(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(it) }
    awaitClose { setOnClickListener(null) }
}.conflate()

@OptIn(ExperimentalCoroutinesApi::class)
fun View.vClicks(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(it) }
    awaitClose { setOnClickListener(null) }
}
