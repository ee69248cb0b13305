/*
 * A function object that always returns the fragment it was built with, for ViewModel delegates.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.fragment.app.Fragment

/**
 * 供ViewModel属性委托使用的持有型提供者。
 *
 * @property fragment 拥有该ViewModel的Fragment。
 */
internal class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
