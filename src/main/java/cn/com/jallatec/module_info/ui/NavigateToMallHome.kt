package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import util.justStart

// Opens the home screen on the mall tab.
internal suspend inline fun navigateToMallHome(fragment: OrderListFragment) {
    // requireContext throws if the fragment is not attached; the id selects the mall tab.
    Router.withApi(RouterService::class.java).toHome(fragment.requireContext(), cn.com.jallatec.module_base.R.id.navigation_mall).justStart(false)
}
