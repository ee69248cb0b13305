/*
 * Gets the Lifecycle behind a Context from a FragmentActivity or Fragment, and throws
 * RuntimeException for any other Context.
 */
package cn.com.jallatec.lib_util.ext

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

object LifecycleUtils {
    fun lifecycle(context: Context): Lifecycle {
        if (context is FragmentActivity) return context.lifecycle
        if (context is Fragment) return context.lifecycle
        throw RuntimeException("context不是activity或者Fragment")
    }
}
