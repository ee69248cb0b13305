package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.database.openDb

// Removes every locally stored post moment.
suspend fun RecommendFragment.clearPostMoments() {
    // Clears the whole table, not only the posts this fragment shows.
    openDb().postMomentDao().deleteAll()
}

/**
 * Removes every stored post moment. Must run inside a coroutine.
 */
internal suspend fun clearPostMoments() {
    openDb().postMomentDao().deleteAll()
}
