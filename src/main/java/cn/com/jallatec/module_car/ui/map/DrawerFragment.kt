/*
 * A drawer panel that lists search results and offers two routes through RouterService: one to the
 * collection screen, and one to the search-result screen, which receives the search bar's text.
 * initView fills the adapter from testData before attaching it to the RecyclerView, so the list
 * has rows on its first layout.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jallatec.module_base.databinding.DrawerFragmentBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.MapSearchListAdapter

import com.xiaojinzi.component.impl.Router

class DrawerFragment : BaseFragment<DrawerFragmentBinding>() {

    /**
     * Created with the fragment and given to the RecyclerView in initView, so both use the same
     * row data.
     */
    val mapSearchListAdapter: MapSearchListAdapter = MapSearchListAdapter()

    val mapSearchListFragment: MapSearchListActivity by lazy { MapSearchListActivity() }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        mapSearchListAdapter.setNewData(testData().toMutableList())
        mapSearchListAdapter.setOnItemChildClickListener { adapter, view, position ->

        }
        binding.searchList.apply {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL, false)
            adapter = mapSearchListAdapter
        }
        binding.collection.setOnClickListener {
            Router.withApi(RouterService::class.java).toCollection(requireContext())
        }
        binding.searchBar.setNoBackButton()
        binding.searchBar.searchTv.setOnClickListener {
            // The text is read when the button is tapped, not when the listener is set, so the
            // latest input is what gets sent.
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.searchBar.editText.text.toString())
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): DrawerFragmentBinding {
        return DrawerFragmentBinding.inflate(inflater, container, false)
    }

    fun testData(): List<PoiItem> {
        val mutableListOf = mutableListOf<PoiItem>()
        // 0 until 21 covers 0 to 20, giving 21 default PoiItem rows.
        for (i in 0 until 21 step 1) {
            mutableListOf.add(PoiItem())
        }
        return mutableListOf
    }
}
