package cn.com.jallatec.module_base.service

import cn.com.jallatec.module_base.entity.UserInfo
import kotlinx.coroutines.flow.Flow

interface UserService {

    /**
     * Emits null when there is no user.
     */
    fun liveUser(): Flow<UserInfo?>

    suspend fun findUserById(id: String): UserInfo?

    /**
     * Null when no user is signed in.
     */
    fun currentUser(): UserInfo?

    suspend fun cleanCurrentUser()

    fun token(): String?

    suspend fun refreshUser(userId: String)

    suspend fun init(): Boolean

    suspend fun refreshToken(userId: String): String

}
