/*
 * Calls toLogin on the fragment's host activity and returns its Boolean result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

suspend fun RecommendFragment.loginCheck6(): Boolean {
    return requireActivity().toLogin()
}
