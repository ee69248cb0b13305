/*
 * Returns the ViewModelStore of the lazily created owner. The first call initializes the Lazy, and
 * later calls reuse that same owner.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 供ViewModel属性委托使用的持有型提供者。
 *
 * @property ownerDelegate 拥有存储的懒加载委托。
 */
internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
