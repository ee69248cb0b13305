/*
 * Hosts a two-page pager of favourite and shared song fragments, and imports a shared song list
 * when the intent carries a "listId" extra. Both initView and onNewIntent go through favorite,
 * which calls the view model inside a coroutine and then refreshes the pager. showDelete lays a
 * delete fragment over the content on the back stack, and onBack pops that stack.
 */
package cn.com.jallatec.module_car.ui.music

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.databinding.MusicActivityBinding
import cn.com.jallatec.module_car.viewmodel.MusicViewModel

class MyMusicActivity : BaseVMActivity<MusicViewModel, MusicActivityBinding>() {
    /**
     * Lazily created once, so showDelete adds and onBackStackChanged removes the same instance;
     * removal only matches an identical listener object.
     */
    private val backStackChangeListener: BackListener by lazy { BackListener() }
    private val pageAdapter: PagerAdapter =
        object : MyBasePagerAdapter(supportFragmentManager) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 gets the favourites page and any other position gets the shared-songs
                // page.
                return if (position == 0) CollectionMusicFragment() else ShareMusicFragment()
            }

            override fun getCount(): Int {
                return 2
            }
        }

    override fun bindViewModel() = MusicViewModel::class.java

    override fun inflateBinding() = MusicActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionBack.setOnClickListener { onBackPressed() }
        binding.viewpager.adapter = pageAdapter
        // Titles map to pages by index, so their order must match createFragment.
        binding.tabLayout.setViewPager(binding.viewpager, arrayOf("Favourite", "Shared songs"))
        favorite()
    }

    // Imports the song list passed in the intent extras into the current user's favourites.
    private fun favorite() {
        var listId = intent.getStringExtra("listId")
        if (listId != null) {
            // If the sender's id is missing, the import is skipped.
            var fromId = intent.getStringExtra("userId") ?: return
            launch {
                var userInfo = currentUser() ?: return@launch
                var userId = userInfo.userId ?: return@launch
                viewModel.addSongs(listId, userId, fromId)
                showOperationState(1, "Import successful")
                // Runs after addSongs so the pages can show the newly imported songs.
                pageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that favorite reads the new extras rather than those from
        // the first launch.
        setIntent(intent)
        favorite()
    }

    fun showDelete() {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(binding.fragmentContent.id, DeleteMusicFragment(), "DELETE")
        ft.addToBackStack("DELETE")
        ft.commit()
        supportFragmentManager.addOnBackStackChangedListener(backStackChangeListener)
    }

    override fun onBack() = supportFragmentManager.popBackStackImmediate()

    inner class BackListener : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // The listener unregisters itself after its first notification.
            supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
