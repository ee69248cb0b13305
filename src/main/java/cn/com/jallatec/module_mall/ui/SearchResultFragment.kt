/*
 * Shows search results as a tabbed pager whose tabs are titled from the mall_search_type string
 * array. Position 0 shows goods and every other position shows shops. The keyword comes from the
 * "KEY_WORD" argument that SearchHomeActivity.showSearchList puts in the navigation bundle, and it
 * is passed to a SearchViewModel when the view is initialized.
 */
package cn.com.jallatec.module_mall.ui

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
import cn.com.jallatec.module_base.databinding.MallSerachTypeFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class SearchResultFragment : BaseVMFragment<MallSerachTypeFragmentBinding>() {

    /**
     * Scoped to this fragment's own viewModelStore through MyViewModelFactory, so it lives as long
     * as that store does.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(SearchViewModel::class.java, null)
        ).get(SearchViewModel::class.java)
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MallSerachTypeFragmentBinding {
        return MallSerachTypeFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = PagerAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
        viewModel.updateKeyWord(keyWord)
    }

    /**
     * The page count is the length of the title array, so each title gets exactly one page.
     */
    inner class PagerAdapter(fragmentManager: FragmentManager) : MyBasePagerAdapter(fragmentManager) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SearchResultGoodsFragment.newInstance()
            } else {
                SearchResultShopFragment.newInstance()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return resources.getStringArray(R.array.mall_search_type)[position]
        }

        override fun getCount(): Int {
            return resources.getStringArray(R.array.mall_search_type).size
        }
    }

    /**
     * Arguments are read again on each access, and the value falls back to "" when there are no
     * arguments or no "KEY_WORD" entry.
     */
    var keyWord: String
        get() = arguments?.getString("KEY_WORD") ?: ""
        set(value) {}
}
