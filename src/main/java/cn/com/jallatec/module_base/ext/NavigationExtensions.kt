package cn.com.jallatec.module_base.ext

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per tab, each with its own graph and back stack, kept in [containerId]:
 * the selected tab's host is attached, the others detached. A graph's id is the id of its menu
 * item. [onItemSelected] runs after each switch, [onItemReselected] when the shown tab is
 * chosen again. The returned LiveData holds the NavController of the shown tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    onItemSelected: (MenuItem) -> Boolean,
    onItemReselected: (MenuItem) -> Unit
): LiveData<NavController> {
    val graphIdToTag = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = host.navController.graph.id
        graphIdToTag.put(graphId, tag)
        if (selectedItemId == graphId) {
            selectedNavController.value = host.navController
            fragmentManager.beginTransaction().attach(host).setPrimaryNavigationFragment(host).commitNow()
        } else {
            fragmentManager.beginTransaction().detach(host).commitNow()
        }
    }

    var selectedTag = graphIdToTag[selectedItemId]
    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
        val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
        if (newTag != selectedTag) {
            val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
            val transaction = fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
            fragmentManager.findFragmentByTag(selectedTag)?.let { transaction.detach(it) }
            transaction.setReorderingAllowed(true).commit()
            selectedTag = newTag
            selectedNavController.value = selected.navController
        }
        onItemSelected(item)
        true
    }
    setOnItemReselectedListener { item -> onItemReselected(item) }

    // A deep link in the starting intent opens the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, _ ->
        val host = fragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
        if (host.navController.handleDeepLink(intent) && selectedItemId != host.navController.graph.id) {
            selectedItemId = host.navController.graph.id
        }
    }
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val host = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, host, tag).commitNow()
    return host
}
