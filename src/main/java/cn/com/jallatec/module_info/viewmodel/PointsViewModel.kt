/*
 * Reads a user's points data from PointModule: the current balance, paged point history and paged
 * point-earning behaviors.
 */
package cn.com.jallatec.module_info.viewmodel

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_info.entiy.PointBehavior
import cn.com.jallatec.module_info.entiy.PointsItem
import cn.com.jallatec.module_info.model.PointModule

class PointsViewModel : BaseViewModel() {
    suspend fun getPointHistory(userId: String?, page: Int): List<PointsItem>? {
        // A null id returns null without calling PointModule; points and pointItem do the same
        // when no current user is found.
        userId ?: return null
        return PointModule.pointHistory(userId, page)
    }

    suspend fun points(): String? {
        val uid = currentUser(this)?.userId ?: return null
        return PointModule.points(uid)?.point
    }

    suspend fun pointItem(page: Int): List<PointBehavior>? {
        val uid = currentUser(this)?.userId ?: return null
        return PointModule.pointsItems(uid, page)
    }
}
