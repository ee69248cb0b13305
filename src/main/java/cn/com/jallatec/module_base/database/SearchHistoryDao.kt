/*
 * Keeps search keywords in search_history_keyword, split by an integer type column. Reads and
 * deletes act on a single type, which is 0 when the caller omits it.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.GlobalHotSearch

@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryKeyword(globalHotSearch: GlobalHotSearch): Long

    @Query(
        """
        SELECT * FROM search_history_keyword WHERE type = :type
    """
    )
    suspend fun queryTopHistory(type: Int = 0): List<GlobalHotSearch>

    /**
     * Calling deleteAll() with no argument clears only the type 0 rows, not the whole table.
     */
    @Query("DELETE FROM search_history_keyword WHERE type = :type")
    suspend fun deleteAll(type: Int = 0)
}
