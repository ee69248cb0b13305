/*
 * Forwards each call to the wrapped producer, so the owner is resolved again on every call rather
 * than cached here.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 供ViewModel属性委托使用的持有型提供者。
 *
 * @property ownerProducer 返回ViewModel使用的存储拥有者。
 */
internal class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
