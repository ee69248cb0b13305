/*
 * Runs the Room DAOs for search history, POI history and pushed messages against a fresh in-memory
 * AppDataBase. The database is built before each test and closed after it, so no rows carry over
 * between tests.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Room
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.PushMessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's Room database through its hand-written implementation: search histories and the
 * pushed messages.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    private lateinit var db: AppDataBase

    @Before
    fun open() {
        // Room refuses queries on the main thread by default, and the DAO calls here run on the
        // test thread, which is Robolectric's main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun searchingAKeywordAgainKeepsOneEntryPerList() = runBlocking {
        val dao = db.searchHistoryDao()
        dao.insertSearchHistoryKeyword(GlobalHotSearch("seat cover", "1", type = 0))
        // Same keyword and same type, so the later row stands in for the earlier one and list 0
        // holds one entry with createTime "2"; the type 1 row forms a separate list.
        dao.insertSearchHistoryKeyword(GlobalHotSearch("seat cover", "2", type = 0))
        dao.insertSearchHistoryKeyword(GlobalHotSearch("seat cover", "3", type = 1))

        assertEquals(listOf("2"), dao.queryTopHistory(0).map { it.createTime })
        // Clears only list 0; the type 1 entry survives, as the last assert shows.
        dao.deleteAll(0)
        assertEquals(0, dao.queryTopHistory(0).size)
        assertEquals(1, dao.queryTopHistory(1).size)
    }

    @Test
    fun poiHistoryKeepsItsPlace() = runBlocking {
        val dao = db.poiDao()
        val place = PoiInfo("Dealer", 3.139, 101.6869, false)
        dao.insertSearchHistoryPoiItem(PoiItem("Dealer", 3.139, 101.6869, false, "p1", poiInfo = place))

        val stored = dao.queryTopHistory().single()
        assertEquals("p1", stored.id)
        // The nested PoiInfo comes back equal to the one stored.
        assertEquals(place, stored.poiInfo)
        assertEquals(false, stored.isDefault)
    }

    @Test
    fun unreadMessagesCountPerUserAndType() = runBlocking {
        val dao = db.messageDao()
        dao.saveMessage(PushMessageEntity(time = 1, content = "a", userId = "u1", type = 1))
        dao.saveMessage(PushMessageEntity(time = 2, content = "b", userId = "u1", type = 1))
        dao.saveMessage(PushMessageEntity(time = 3, content = "c", userId = "u2", type = 1))
        assertEquals(2, dao.queryUnReadNum("u1", 1))

        // Marks user u1's type 1 messages as read, taking the unread count for u1 from 2 to 0.
        dao.updateAllState(1, "u1", 1)

        assertEquals(0, dao.queryUnReadNum("u1", 1))
        // Newest first: time 2 ("b") comes before time 1 ("a"), and u2's message is not in the
        // list.
        assertEquals(listOf("b", "a"), dao.message("u1", "1", 0, 10).map { it.content })
    }
}
