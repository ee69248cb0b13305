/*
 * Stores push messages in push_v0 and reads them back per user and type, newest first, with unread
 * counts and read-state updates.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.jallatec.module_base.entity.PushMessageEntity

@Dao
interface MessageDao {

    //更新推送信息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(pushMessage: PushMessageEntity)

    /**
     * Same effect as update: insert, or replace the row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessage(pushMessage: PushMessageEntity)

    @Query("update push_v0 set state = :state where id = :id and push_v0.type = :type")
    suspend fun updateState(state: Int, id: String, type: Int)

    @Query("update push_v0 set state = :state where userId = :userId and type = :type")
    suspend fun updateAllState(state: Int, userId: String, type: Int)

    @Query(
        """
            select * from push_v0 
            where push_v0.type = :type
            and push_v0.userId = :userId 
            order by push_v0.createTime desc
            limit :pageSize offset :page 
        """
    )
    /**
     * page goes straight into OFFSET, so it counts rows, not pages. For example, page = 20 and
     * pageSize = 10 return rows 21 to 30 by descending createTime.
     */
    suspend fun message(userId: String, type: String, page: Int, pageSize: Int): List<PushMessageEntity>

    /**
     * Only state = 0 counts as unread, so setting any other state through updateState or
     * updateAllState drops messages from this count.
     */
    @Query("select count(1) from push_v0 where  push_v0.userId = :userId and push_v0.type = :type and state = 0")
    suspend fun queryUnReadNum(userId: String, type: Int): Int

    @Query("delete from push_v0 where id = :id")
    suspend fun delete(id: String)
}
