/*
 * Room query result pairing one embedded UserInfo row with every SearchHistory row sharing its
 * userId.
 */
package cn.com.jallatec.module_base.entity

import androidx.room.Embedded
import androidx.room.Relation

data class UserWithSearchHistory(
    @Embedded
    val user: UserInfo,
    @Relation(
        parentColumn = "userId",
        entityColumn = "userId"
    )
    val histories: List<SearchHistory>
)
