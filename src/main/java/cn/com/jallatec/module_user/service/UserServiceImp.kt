/*
 * Implements UserService by forwarding each call to the UserModel singleton, so the current user,
 * its flow and the stored token all come from there.
 */
package cn.com.jallatec.module_user.service

import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.UserService
import cn.com.jallatec.module_user.model.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UserServiceImp : UserService {

    override fun currentUser(): UserInfo? {
        return UserModel.getInstance().queryCurrentUser()
    }

    @Synchronized
    override fun token(): String? {
        return UserModel.getInstance().token()
    }

    /**
     * Hands out the StateFlow itself as a Flow, so collectors get the latest user at once and
     * every later change.
     */
    override fun liveUser(): Flow<UserInfo?> {
        return UserModel.getInstance().userData
    }

    /**
     * Returns false when no user id is stored or when restoring the user fails.
     */
    override suspend fun init(): Boolean {
        return UserModel.getInstance().init()
    }

    /**
     * Serialises refreshToken so concurrent callers run one refresh at a time, each waiting for
     * the previous to finish. No new token gives "".
     */
    val mutex = Mutex()
    /**
     * The outer lock is taken before UserModel takes its own lock for the same renewal.
     */
    override suspend fun refreshToken(userId: String): String {
        return mutex.withLock {
            UserModel.getInstance().refreshToken(userId).orEmpty()
        }
    }

    override suspend fun findUserById(id: String): UserInfo {
        return UserInfo(userId = "")
    }

    /**
     * Refreshes over the network only; if the user request fails, the current user stays
     * unchanged.
     */
    override suspend fun refreshUser(userId: String) {
        UserModel.getInstance().refreshUserByNet(userId)
    }

    override suspend fun cleanCurrentUser() {
        UserModel.getInstance().cleanCurrentUser()
    }
}
