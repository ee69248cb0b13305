/*
 * Suspends the activity until toLogin finishes, then returns its Boolean result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

private suspend fun ActivitiesDetailActivity.loginForCommentConvert3(): Boolean {

    return toLogin()
}
