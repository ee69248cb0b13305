/*
 * Shows the results for one search keyword as tabbed pages, with one page per entry of the
 * discovery_search_type string array. initView reads the keyword from the "KEY_WORD" argument and
 * then wires the view pager to the pager adapter and the tab layout to the pager, using the same
 * array for titles. Each page is a GlobalSearchListFragment given its tab position and the
 * keyword.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.GlobalSearchFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_discover.viewmodel.SearchViewModel

class GlobalSearchResultFragment : BaseVMFragment<GlobalSearchFragmentBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, MyViewModelFactory(SearchViewModel::class.java, null))
            .get(SearchViewModel::class.java)
    }
    /**
     * This initializer may run before arguments are attached, so initView reads the value again;
     * createFragment uses whatever value is current when a page is built.
     */
    var keywoed = arguments?.getString("KEY_WORD") ?: ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        keywoed = arguments?.getString("KEY_WORD") ?: ""
        // Up to three pages on each side of the current one are kept alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager, resources.getStringArray(R.array.discovery_search_type))

    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): GlobalSearchFragmentBinding {
        return GlobalSearchFragmentBinding.inflate(layoutInflater)
    }

    inner class PagerAdapter(fragmentManager: FragmentManager) : MyBasePagerAdapter(fragmentManager) {
        /**
         * The page count and the tab titles come from the same array, so every tab has exactly one
         * matching page.
         */
        override fun getCount(): Int = resources.getStringArray(R.array.discovery_search_type).size

        override fun createFragment(position: Int): Fragment {
            return GlobalSearchListFragment(position,keywoed)
        }
    }

    /**
     * Being lazy, the adapter and childFragmentManager are first touched when initView assigns it.
     */
    private val pagerAdapter by lazy { PagerAdapter(childFragmentManager) }
}
