/*
 * Caches user profiles in user_info. user() inserts or replaces by primary key and returns the
 * rowId, userById gives null when absent, and delete removes by primary key.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.UserInfo

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun user(user: UserInfo): Long

    @Query(
        """
        SELECT * FROM user_info where userId = :userId
    """
    )
    suspend fun userById(userId: String): UserInfo?

    @Delete
    suspend fun delete(user: UserInfo)
}
