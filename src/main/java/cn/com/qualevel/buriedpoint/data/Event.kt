/*
 * Room row for one event; a null eventId lets Room assign the key.
 */
package cn.com.qualevel.buriedpoint.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Event(

    @PrimaryKey(autoGenerate = true)
    val eventId: Int? = null,
    val createTime: Long,
    val createId: String,
    val uploadId: String? = null,
    val uploadState: Boolean = false,
    val uploadTime: Long = 0,
    val content: String = "",
)
