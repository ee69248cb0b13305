/*
 * Suspending callback that runs toLogin on the fragment's host activity and returns its Boolean;
 * requireActivity throws if the fragment is detached.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.toLogin

import kotlinx.coroutines.CoroutineScope

internal class LongTextDetailLoginCheck6(
    private val fragment: LongTextDetailFragment,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return fragment.requireActivity().toLogin()
    }
}
