/*
 * Saves, loads and deletes post drafts in post_moment, which are addressed by an integer id.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.PostMomentEntity

@Dao
interface PostMomentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryKeyword(postMomentEntity: PostMomentEntity): Long


    /**
     * Returns null when no draft has this id.
     */
    @Query("""select * from post_moment where id = :id""")
    suspend fun queryDraft(id: Int): PostMomentEntity?

    @Delete
    suspend fun delete(postMomentEntity: PostMomentEntity)

    /**
     * Deletes by id alone, while the entity overload above matches on the entity's primary key
     * instead.
     */
    @Query("DELETE FROM post_moment where id=:id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM post_moment")
    suspend fun deleteAll()
}
