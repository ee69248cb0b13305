/*
 * Shows a shop's home screen, where a pull-to-refresh loads the shop header and its goods
 * categories at the same time, and each category becomes a tab backed by a GoodsListFragment.
 * initView starts a refresh automatically. Shop info is written straight into the views.
 * Categories arrive through the view model's types LiveData, which rebuilds the pager and tabs on
 * each emission. A cart badge follows the view model's cart flow, and selecting any tab other than
 * the first records a click event.
 */
package cn.com.jallatec.module_mall.ui

import kotlinx.coroutines.async
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.asLiveData
import androidx.viewpager.widget.ViewPager
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.databinding.ShopHomeUiBinding
import cn.com.jallatec.module_base.entity.GoodsType
import cn.com.jallatec.module_base.entity.ShopDetail
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.viewmodel.HomeViewModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.awaitAll
import q.rorbin.badgeview.QBadgeView

/**
 * 店铺主页
 */
class ShopHomeActivity : BaseVMActivity<HomeViewModel, ShopHomeUiBinding>() {

    /**
     * Lazy, so supportFragmentManager is read only after the activity exists; the same adapter is
     * reused across refreshes and only its types list is replaced.
     */
    private val pagerAdapter by lazy {
        PagerAdapter(fragmentManager = supportFragmentManager)
    }
    /**
     * Kept so each rebuild removes the previous listener before adding a new one; without this,
     * every refresh would stack another listener and log the same tab click several times.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * May be null; every use below falls back to an empty string.
     */
    private val shopId by lazy {
        intent.getStringExtra("SHOP_ID")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRightIcon(R.mipmap.icon_cart) {
            Router.withApi(RouterService::class.java).toCart(this).forward()
        }
        initCart()
        binding.refresh.setOnRefreshListener { refresh ->
            launch {
                // Both requests run concurrently, and finishRefresh waits until both have
                // completed.
                awaitAll(
                    this.async {
                        //初始化头部信息
                        viewModel.shopInfo(shopId ?: "")?.let {
                            initShopInfo(it)
                        }
                    },
                    this.async {
                        //加载分类信息
                        viewModel.homeType(shopId ?: "")
                    }
                )
                refresh.finishRefresh()
            }
        }
        // Registered before autoRefresh below, so the first category result from that refresh
        // reaches this observer.
        viewModel.types.observe(this) {
            initViewpagerNTab(ArrayList(it))
        }
        binding.refresh.autoRefresh()
    }

    private fun initCart() {
        val badge = QBadgeView(this).bindTarget(customBar?.imgRight)
        badge.setBadgeBackgroundColor(getColor(R.color.point_red))
        badge.setBadgeTextSize(resources.getDimension(R.dimen.pt24), false)
        viewModel.cart.asLiveData().observe(this) {
            // Any non-null list sets its size as the badge number, including 0 for an empty cart;
            // only a null value hides the badge.
            if (it != null && it.size >= 0) {
                badge.setBadgeNumber(it.size)
            } else {
                badge.hide(false)
            }
        }
    }

    /**
     * 初始化店铺信息
     */
    private fun initShopInfo(shopInfo: ShopDetail) {
        binding.tvShopName.text = shopInfo.shopName
        binding.tvProductCount.text = shopInfo.shopGoodsNumber
        binding.ivShop.load(lifecycle, shopInfo.shopIconUrl, circleCrop = true)
    }

    private fun initViewpagerNTab(types: List<GoodsType>) {
        val titles: Array<String> = types.map { it.name }.toTypedArray()
        // An empty category list returns early and leaves the previously built pager and tabs as
        // they were.
        if (titles.isEmpty()) {
            return
        }
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        // The new list is assigned after the adapter is attached; notifyDataSetChanged below makes
        // the pager pick up the new count.
        pagerAdapter.types = types
        binding.tabLayout.setViewPager(binding.viewPager, titles)
        binding.viewPager.currentItem = 0
        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.setSaveEnabled(false)//去除Viewpager缓存
        binding.tabLayout.post(binding.tabLayout::removeOneTabMargin)
        //Tab点击埋点
        pageListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position 0 is skipped, so the first tab is never logged; types is the list captured
            // by this build, matching the adapter's pages.
            override fun onPageSelected(position: Int) {
                if (position != 0) {
                    insertEvent(buildEvent(
                        "Mall_Click_Tab",
                        mapOf("typeId" to types[position].id)
                    ))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }.also { pageListener = it })
    }

    override fun inflateBinding(): ShopHomeUiBinding {
        return ShopHomeUiBinding.inflate(layoutInflater)
    }

    override fun bindViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    inner class PagerAdapter(
        var types: List<GoodsType> = listOf(),
        fragmentManager: FragmentManager,
    ) : MyBasePagerAdapter(fragmentManager) {
        override fun createFragment(position: Int): Fragment {
            // A category id of "-1" gets an extra true argument; all other ids use the
            // two-argument form.
            return if (types[position].id == "-1") {
                GoodsListFragment.newInstance(shopId ?: "", types[position].id, true)
            } else {
                //其它分类
                GoodsListFragment.newInstance(shopId ?: "", types[position].id)
            }
        }

        /**
         * The count follows types, so the empty default yields no pages until a category list is
         * assigned.
         */
        override fun getCount(): Int {
            return types.size
        }
    }
}
