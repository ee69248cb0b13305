/*
 * Keeps order search keywords in order_search_history. It can insert or replace one, read them
 * all, or clear the table.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.OrderSearchHistory

@Dao
interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryKeyword(orderSearchHistory: OrderSearchHistory): Long

    @Query(
        """
        
            SELECT * FROM order_search_history
            
        """
    )
    /**
     * Returns every row with no ORDER BY or LIMIT, so the row order is whatever SQLite gives.
     */
    suspend fun queryTopHistory(): List<OrderSearchHistory>

    @Query("DELETE FROM order_search_history")
    suspend fun deleteAll()
}
