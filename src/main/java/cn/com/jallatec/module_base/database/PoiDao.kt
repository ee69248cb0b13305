/*
 * Keeps searched places in poi_item. It can insert or replace one, read all, delete one by id, or
 * clear the table.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.PoiItem

@Dao
interface PoiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryPoiItem(poiItem: PoiItem): Long

    @Query(
        """
        
            SELECT * FROM poi_item
            
        """
    )
    /**
     * Returns every row, with no ORDER BY or LIMIT applied.
     */
    suspend fun queryTopHistory(): List<PoiItem>

    @Query("DELETE FROM poi_item")
    suspend fun deleteAll()

    @Query("DELETE FROM poi_item WHERE id = :id")
    suspend fun deleteById(id: String)
}
