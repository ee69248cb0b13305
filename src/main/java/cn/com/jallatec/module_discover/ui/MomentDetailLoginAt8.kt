/*
 * Runs the host activity's suspending toLogin, returning whatever Boolean it yields.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

internal suspend fun MomentDetailFragment.toLoginAt8(): Boolean =
    requireActivity().toLogin()
