/*
 * Contract to delete a moment and set a user's follow state.
 */
package cn.com.jallatec.module_base.service

interface DiscoverService {
    suspend fun deleteMoment(userId: String, momentId: String, momentType: String): Any

    fun updateUserFollowState(userId: String, state: String)
}
