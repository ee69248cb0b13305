/*
 * Gives access to the external_cache table, whose entries are fetched and deleted either by type
 * alone or by type plus keyword.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.com.jallatec.module_base.entity.ExternalCacheEntity

@Dao
interface ExternalCacheDao {
    @Query("delete from external_cache where type=:type and keyword=:keyword")
    suspend fun deleteCacheByKeyword(type: String, keyword: String)

    @Query("delete from external_cache where type=:type")
    suspend fun deleteCacheByType(type: String)

    /**
     * Returns the new rowId, and a primary-key clash replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ExternalCacheEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: ExternalCacheEntity): Int

    /**
     * Returns null when nothing matches, and the first row when several share the type and
     * keyword.
     */
    @Query("select * from external_cache where type=:type and keyword=:keyword")
    suspend fun queryByType(type: String, keyword: String): ExternalCacheEntity?

    @Query("select * from external_cache where type=:type")
    suspend fun getCacheByType(type: String): List<ExternalCacheEntity>
}
