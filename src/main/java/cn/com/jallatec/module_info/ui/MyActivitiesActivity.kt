/*
 * Shows the user's activities as two pages behind a tab strip, each page an ActivitiesFragment
 * built from its position, with tab titles read from the activities_type string array.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ActivitiesHomeBinding
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel

/**
 * 我的活动
 */
class MyActivitiesActivity : BaseVMActivity<UserSpaceViewModel, ActivitiesHomeBinding>() {

    /**
     * With getCount at 2, the pages are ActivitiesFragment.newInstance(0) and
     * ActivitiesFragment.newInstance(1).
     */
    private val pageAdapter =
        object : MyBasePagerAdapter(supportFragmentManager) {
            override fun getCount() = 2

            override fun createFragment(position: Int): Fragment {
                return ActivitiesFragment.newInstance(position)
            }

        }

    override fun bindViewModel() = UserSpaceViewModel::class.java

    override fun inflateBinding(): ActivitiesHomeBinding {
        return ActivitiesHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.my_activities)
        val tabs = this.resources.getStringArray(R.array.activities_type)
        binding.viewpager.adapter = pageAdapter
        binding.tabLayout.setViewPager(binding.viewpager, tabs)
    }
}
