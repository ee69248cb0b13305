/*
 * Returns the Boolean from the host activity's toLogin, suspending until it completes.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

suspend fun RecommendFragment.initView11Login10(): Boolean {
    return requireActivity().toLogin()
}
