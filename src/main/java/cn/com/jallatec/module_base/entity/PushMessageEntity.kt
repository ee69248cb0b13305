package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Values for PushMessageEntity.type, which is a plain Int, so other values are accepted.
 */
const val REMOTE_MESSAGE = 1
const val NOTICES_MESSAGE = 2

@Parcelize
data class PushMessageEntity(
    val id: Int = 0,
    val time: Long,
    val content: String,
    val userId: String,
    val type: Int,
    val state: Int = 0,
) : Parcelable
