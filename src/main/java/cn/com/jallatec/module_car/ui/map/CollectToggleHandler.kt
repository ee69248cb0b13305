/*
 * Turns a favourite-button toggle into a view-model request: a selected button deletes the current
 * user's favourite, and an unselected one creates a favourite from the panel's collection item.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.fragment.currentUser

/**
 * 处理收藏切换的函数式请求。
 *
 * @property fragment 地图页。
 */
class CollectToggleHandler(private val fragment: MapFragment) : (Boolean, CollectionItem) -> Unit {
    /**
     * 将收藏状态变化分发到取消收藏或新增收藏逻辑。
     *
     * @param isSelect 收藏按钮当前是否已选中。
     * @param collectionItem 面板提供的收藏数据。
     */
    override operator fun invoke(isSelect: Boolean, collectionItem: CollectionItem) {
        // Deletion is keyed by the user id alone, so the collection item is ignored on that
        // branch, and nothing happens if no user is found.
        if (isSelect) {
            // 当前已收藏，此操作用于取消收藏。
            currentUser(fragment)?.userId?.let { fragment.viewModel.deleteCollect(it) }
        } else {
            // 当前未收藏，此操作用于保存收藏点。
            val userInfo = currentUser(fragment) ?: return
            // Creation stops silently if the user, the user id or the current vehicle VIN is null,
            // and the caller gets no signal. Coordinates are sent as their toString text, with a
            // fixed "0" as the eighth argument.
            val userId = userInfo.userId ?: return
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
                collectionItem.poiPhoneNumbers
            )
        }
    }
}
