/*
 * Returns the host activity's toLogin result; an unattached fragment makes requireActivity throw.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

suspend fun RecommendFragment.loginCheck9(): Boolean {
    return requireActivity().toLogin()
}
