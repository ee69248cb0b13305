/*
 * Writes a debug log entry, then suspends on the host activity's toLogin and returns its result.
 */
package cn.com.jallatec.module_discover.ui

import android.util.Log

import cn.com.jallatec.module_base.toLogin

suspend fun RecommendFragment.initView11LoginLog(): Boolean {
    Log.d("devuser", "toLogin22")
    return requireActivity().toLogin()
}
