/*
 * Loads the current user's playlists and song lists through MusicModel and publishes playlist
 * counts as LiveData. playlist and playlistAll share one flow: with no signed-in user id they
 * return null without a request; otherwise type "1" takes the share count from totalNum, and any
 * other type takes the collection count from the first entry's musicNum. Because LiveData.value
 * must be set on the main thread, these suspend functions need callers that resume on the main
 * dispatcher.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_car.entity.SongItem
import cn.com.jallatec.module_car.model.MusicModel
import kotlinx.coroutines.flow.MutableStateFlow

class MusicViewModel : BaseViewModel() {
    private val model = MusicModel

    private val _collectionNumberData = MutableLiveData<Int>()
    val collectionNumberData: LiveData<Int> = _collectionNumberData

    /**
     * Emitting a fresh Object each time keeps every event distinct, since StateFlow drops a value
     * equal to the current one and Object equality is identity.
     */
    val deleteMusicEvent = MutableStateFlow(Object())

    private val _shareNumberData = MutableLiveData<Int>()
    val shareNumberData = _shareNumberData

    suspend fun playlist(page: Int, type: String): List<SongEntity>? {
        val userId = currentUser()?.userId
        return if (userId != null) {
            val result = model.playList(userId, page, type)
            if (type == "1") {
                _shareNumberData.value = result.totalNum ?: 0
            } else {
                val data = result.getData()
                if (data != null && data.isNotEmpty())
                    // An empty or null list sets the count to 0, so observers never keep a stale
                    // number.
                    _collectionNumberData.value = result.getData()!![0].musicNum
                else _collectionNumberData.value = 0
            }
            result.getData()
        } else {
            null
        }
    }

    suspend fun playlistAll(type: String): List<SongEntity>? {
        val userId = currentUser()?.userId
        return if (userId != null) {
            // Unlike playlist, this always asks for page 1 and passes false as the extra argument.
            val result = model.playList(userId, 1, type, false)
            if (type == "1") {
                _shareNumberData.value = result.totalNum ?: 0
            } else {
                val data = result.getData()
                if (data != null && data.isNotEmpty())
                    _collectionNumberData.value = result.getData()!![0].musicNum
                else _collectionNumberData.value = 0
            }
            result.getData()
        } else {
            null
        }
    }

    suspend fun songList(
        page: Int,
        id: String,
        owner: String,
        isPage: Boolean = true
    ): List<SongItem>? {
        val currentUser = currentUser()
        // The user is only checked here; owner, not the current user id, decides whose list is
        // loaded.
        return if (currentUser != null && currentUser.userId != null) {
            model.playSongList(owner, id, page, isPage)
        } else null
    }

    suspend fun delete(userId: String, ids: String, songListType: String) {
        model.delete(userId, ids, songListType)
    }

    suspend fun addSongs(id: String, userId: String, fromId: String) {
        // The argument order differs from this method's parameters: id goes last to the model.
        model.add(userId, fromId, id)
    }

}
