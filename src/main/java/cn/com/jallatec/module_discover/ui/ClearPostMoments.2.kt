package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.database.openDb

/**
 * Removes every stored post moment. Must run inside a coroutine.
 */
internal suspend fun clearPostMoments() {
    openDb().postMomentDao().deleteAll()
}
