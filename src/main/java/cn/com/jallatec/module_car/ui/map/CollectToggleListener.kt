/*
 * Handles the favourite toggle the same way as CollectToggleHandler: an already-selected button
 * deletes the user's favourite through the view model, and otherwise a favourite is created.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.fragment.currentUser

/**
 * 处理收藏按钮的切换事件。
 */
class CollectToggleListener(private val fragment: MapFragment) : (Boolean, CollectionItem) -> Unit {
    /**
     * 根据当前收藏状态执行取消收藏或新增收藏。
     */
    override operator fun invoke(isSelect: Boolean, collectionItem: CollectionItem) {
        if (isSelect) {
            // A missing user or user id skips the deletion without notice.
            currentUser(fragment)?.userId?.let { fragment.viewModel.deleteCollect(it) }
        } else {
            // Both the user id and the VIN must be non-null, and either one missing ends the call
            // before any request is sent.
            val userId = currentUser(fragment)?.userId ?: return
            val vin = AppViewStore.getInstance().currentVin ?: return
            fragment.viewModel.createCollect(
                userId,
                vin,
                collectionItem.name,
                collectionItem.id,
                collectionItem.latitude.toString(),
                collectionItem.longitude.toString(),
                collectionItem.address,
                "0",
                collectionItem.poiPhoneNumbers,
            )
        }
    }
}
