/*
 * Suspends on the host activity's toLogin and returns its Boolean result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

suspend fun RecommendFragment.initView10Login(): Boolean {
    return requireActivity().toLogin()
}
