/*
 * Suspending contract for wallet setup, logout, and login and wallet-user checks.
 */
package cn.com.jallatec.module_base.service

interface WalletService {
    suspend fun init()
    suspend fun logOut()
    suspend fun isLogin(): Boolean
    suspend fun isWalletUser(): Boolean
}
