/*
 * Lets MomentDetailFragment await its activity's login flow and get its Boolean result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

suspend fun MomentDetailFragment.awaitLogin(): Boolean{
    return requireActivity().toLogin()
}
