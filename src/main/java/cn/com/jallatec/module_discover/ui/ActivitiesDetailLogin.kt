/*
 * Hands login from the activity-detail screen to toLogin and returns its Boolean result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

internal suspend fun ActivitiesDetailActivity.loginFromDetail(): Boolean = toLogin()
