/*
 * Reads and adds search_history rows for one self_id. The read caps results at size rows with no
 * ORDER BY, so SQLite picks which ones. The insert uses Room's default abort strategy and throws
 * on a primary-key clash.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cn.com.jallatec.module_base.entity.SearchHistory

@Dao
abstract class MallDao {

    /**
     * 查询搜索历史
     */
    @Query("SELECT * FROM search_history WHERE self_id = :id LIMIT :size")
    abstract suspend fun querySearchKeyWord(id: String, size: Int): List<SearchHistory>

    /**
     * 插入搜索历史
     */
    @Insert
    abstract suspend fun insertSearchHistory(history: SearchHistory): Long


}
