/*
 * Exercises my music under Robolectric with playlists seeded through the test server's part: the
 * user's own saved list, and a friend's list either shared to the user or opened from a share
 * link. Each test signs in a fresh user with a vehicle, registers the friend through the server's
 * send-code and register calls, and opens MyMusicActivity from the car menu's music intent. Rows
 * are read straight from the BaseQuickAdapter data through items. They are clicked through click,
 * which calls the adapter's item listener directly, and pages started from a row are built from
 * the started intent.
 */
package cn.com.jallatec.module_car.ui.music

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.module_car.entity.SongItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.CommunityTestSupport.row

/**
 * My music, from the car tab's Music entry (app menu item D001X001Y008): the saved playlist's
 * songs, the playlists others shared, one shared playlist's songs, removing shared playlists and
 * taking in a playlist from a share link.
 */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest {

    @Test
    fun savedSongsSharedPlaylistsAndAPlaylistsSongs() {
        val me = CarJobs.signedInWithVehicle("60156000001", "VINMUSIC000000001")
        // After the user id, a display name and a list name, the arguments pair up as song and
        // singer, so this list holds Song A and Song B, the two names checked below.
        me.part.addSongList(me.userId, "Me", "Road trip", "Song A", "Singer A", "Song B", "Singer B")
        // The friend is registered with the code the server sends for "reg", and the new user id
        // becomes the owner of the friend's playlist.
        val friend = me.server.accounts().register("60156000002", "pw", me.server.accounts().sendCode("60156000002", "reg"), "").userId
        // The friend's new playlist is shared to the signed-in user, so it appears under the
        // shared playlists rather than the saved songs.
        me.part.share(me.part.addSongList(friend, "Friend", "Jazz night", "Blue", "Miles"), me.userId)

        val music = Robolectric.buildActivity(MyMusicActivity::class.java, CarJobs.tapMenu(CapabilityEnum.MUSIC))
            .setup().visible().get()
        val saved = CarJobs.idle { music.supportFragmentManager.find<CollectionMusicFragment>() }
        // The wait needs both saved songs before their order is compared.
        CarJobs.idleUntil("the saved songs") { items<SongItem>(saved.binding.rvContent).size == 2 }
        assertEquals(listOf("Song A", "Song B"), items<SongItem>(saved.binding.rvContent).map { it.musicName })

        val shared = CarJobs.idle { music.supportFragmentManager.find<ShareMusicFragment>() }
        CarJobs.idleUntil("the shared playlists") { items<SongEntity>(shared.binding.rvContent).isNotEmpty() }
        // single() fails unless exactly one shared playlist is listed.
        assertEquals("Jazz night", items<SongEntity>(shared.binding.rvContent).single().name)
        // The row's second line names who shared the playlist.
        assertEquals("Friend", shared.binding.rvContent.row(0).findViewById<TextView>(R.id.tv_singer).text.toString())

        // The row is clicked through the adapter's listener rather than by a touch.
        click(shared.binding.rvContent, 0)
        // The click starts the playlist page, which is built from the started intent.
        val detail = Robolectric.buildActivity(MusicDetailActivity::class.java, CarJobs.started(music, "the playlist"))
            .setup().visible().get()
        CarJobs.idleUntil("the playlist's songs") { items<SongItem>(detail.binding.rvContent).isNotEmpty() }
        assertEquals(listOf("Blue"), items<SongItem>(detail.binding.rvContent).map { it.musicName })
    }

    @Test
    fun removingASharedPlaylistReloadsTheSharedList() {
        val me = CarJobs.signedInWithVehicle("60156000003", "VINMUSIC000000003")
        val friend = me.server.accounts().register("60156000004", "pw", me.server.accounts().sendCode("60156000004", "reg"), "").userId
        me.part.share(me.part.addSongList(friend, "Friend", "Jazz night", "Blue", "Miles"), me.userId)

        val music = Robolectric.buildActivity(MyMusicActivity::class.java, CarJobs.tapMenu(CapabilityEnum.MUSIC))
            .setup().visible().get()
        val shared = CarJobs.idle { music.supportFragmentManager.find<ShareMusicFragment>() }
        // Waiting for the refresh layout to return to None leaves the shared list idle before the
        // delete page opens.
        CarJobs.idleUntil("the shared playlists, refresh ended") {
            items<SongEntity>(shared.binding.rvContent).isNotEmpty() && shared.binding.refresh.state == RefreshState.None
        }

        shared.binding.actionShare.performClick()
        val delete = CarJobs.idle { music.supportFragmentManager.find<DeleteMusicFragment>() }
        CarJobs.idleUntil("the playlists to remove") { delete.adapter.data.isNotEmpty() }
        // Ticks the first playlist on the delete page before the delete action.
        click(delete.binding.rvContent, 0)
        delete.binding.actionDelete.performClick()

        // The shared page must reload after the delete, and the server's ids for the user under
        // "1" must be empty too.
        CarJobs.idleUntil("the shared list reloaded") { items<SongEntity>(shared.binding.rvContent).isEmpty() }
        assertEquals(emptyList<String>(), me.part.listIds(me.userId, "1"))
    }

    @Test
    fun aShareLinkAddsThePlaylistToSharedSongs() {
        val me = CarJobs.signedInWithVehicle("60156000005", "VINMUSIC000000005")
        val friend = me.server.accounts().register("60156000006", "pw", me.server.accounts().sendCode("60156000006", "reg"), "").userId
        val jazz = me.part.addSongList(friend, "Friend", "Jazz night", "Blue", "Miles")
        // home is the activity that starts the share-link route below.
        val (home, _) = CarJobs.carMenu(CapabilityEnum.MUSIC)

        // The route a share link opens (RouterFilterActivity, "/car/music" with listId and userId).
        Router.withApi(RouterService::class.java).toMusic(home, jazz, friend).forward()
        // My music is built from the intent the route started; opening it is what takes the
        // playlist in.
        val music = Robolectric.buildActivity(MyMusicActivity::class.java, CarJobs.started(home, "my music"))
            .setup().visible().get()

        // The server must list exactly this playlist's id for the user, with no duplicate from the
        // link.
        CarJobs.idleUntil("the playlist taken in") { me.part.listIds(me.userId, "1") == listOf(jazz) }
        val shared = CarJobs.idle { music.supportFragmentManager.find<ShareMusicFragment>() }
        CarJobs.idleUntil("the shared playlists") {
            items<SongEntity>(shared.binding.rvContent).map { it.name } == listOf("Jazz night")
        }
    }

    @Test
    fun aPlaylistsShareLinkCarriesItsNameWhole() {
        val me = CarJobs.signedInWithVehicle("60156000007", "VINMUSIC000000007")
        val friend = me.server.accounts().register("60156000008", "pw", me.server.accounts().sendCode("60156000008", "reg"), "").userId
        // The name holds an ampersand, which would split the link's query in two if it were not
        // encoded.
        me.part.share(me.part.addSongList(friend, "Friend", "Rock & Roll", "Blue", "Miles"), me.userId)

        val music = Robolectric.buildActivity(MyMusicActivity::class.java, CarJobs.tapMenu(CapabilityEnum.MUSIC))
            .setup().visible().get()
        val shared = CarJobs.idle { music.supportFragmentManager.find<ShareMusicFragment>() }
        CarJobs.idleUntil("the shared playlists") { items<SongEntity>(shared.binding.rvContent).isNotEmpty() }
        click(shared.binding.rvContent, 0)
        val detail = Robolectric.buildActivity(MusicDetailActivity::class.java, CarJobs.started(music, "the playlist"))
            .setup().visible().get()
        CarJobs.idleUntil("the playlist's songs") { items<SongItem>(detail.binding.rvContent).isNotEmpty() }

        detail.binding.actionShare.performClick()
        val sheet = CarJobs.idle("the share sheet") {
            (detail.supportFragmentManager.findFragmentByTag("SHARE") as? ShareFragment)?.takeIf { it.view != null }
        }
        // The sheet's second item is Twitter, which is handed the bare link.
        sheet.requireView().findViewById<RecyclerView>(R.id.share_rv).row(1).performClick()
        // The share text is parsed as a URI to reach its fragment.
        val link = Uri.parse(CarJobs.started(detail, "the share").getStringExtra(Intent.EXTRA_TEXT))
        // The page reads its parameters from the query after the "#".
        assertEquals("Rock & Roll", Uri.parse("page:" + link.encodedFragment).getQueryParameter("songListName"))
    }

    /**
     * The cast is unchecked: the caller names the row type, and a wrong T only fails when an
     * element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> items(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    /**
     * Passes a new View built in the list's context as the clicked view, so the listener sees only
     * the position; a missing listener fails at the !!.
     */
    private fun click(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(rv.context), position)
    }
}
