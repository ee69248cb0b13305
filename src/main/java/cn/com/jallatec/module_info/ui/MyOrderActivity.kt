/*
 * Hosts the order screens as six swipeable tabs plus a search bar placed in the custom title bar.
 * PageAdapter builds one page per entry in titles: positions 0 to 4 get an order list given that
 * position as a string, and every later position gets the after-sale page. The tab strip is bound
 * to the same pager and titles, and all pages are kept alive at once.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MyOrderActivityBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.MyOrderViewListModel
import com.xiaojinzi.component.impl.Router

class MyOrderActivity : BaseVMActivity<MyOrderViewListModel, MyOrderActivityBinding>() {
    override fun bindViewModel(): Class<MyOrderViewListModel> {
        return MyOrderViewListModel::class.java
    }

    override fun inflateBinding(): MyOrderActivityBinding {
        return MyOrderActivityBinding.inflate(layoutInflater)
    }


    inner class PageAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            // Page count follows titles, so a title added past position 4 gets an
            // AfterSaleFragment through the else branch.
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OrderListFragment.newInstance("0")
                1 -> {

                    OrderListFragment.newInstance("1")
                }

                2 -> OrderListFragment.newInstance("2")//待出貨
                3 -> OrderListFragment.newInstance("3")
                4 -> OrderListFragment.newInstance("4")
                else -> AfterSaleFragment()
            }
        }
    }

    private val titles: Array<String> =
        arrayOf("All", "To Pay", "To Ship", "To Receive", "To Review", "Refund")

    override fun initView(savedInstanceState: Bundle?) {
        val builder = LayoutInflater.from(baseContext)
            .inflate(R.layout.search_barr, null, true)
            .apply {
                this.findViewById<EditText>(R.id.action_search).apply {
                    // Not focusable, so tapping opens no keyboard and acts only as a button to the
                    // order search screen.
                    isFocusable = false
                    isCursorVisible = false
                    isFocusableInTouchMode = false

                    setOnClickListener {
                        Router.withApi(RouterService::class.java).toOrderSearchHome(this@MyOrderActivity)
                    }
                }
            }

        // Skipped when the activity has no custom bar.
        customBar?.addSearchBar(builder)

        binding.viewPager.adapter = PageAdapter(this)
        binding.tabLayout.setViewPager2(binding.viewPager, titles)
        // A limit equal to the page count keeps every tab's fragment created after the first
        // swipe.
        binding.viewPager.offscreenPageLimit = titles.size
    }
}
