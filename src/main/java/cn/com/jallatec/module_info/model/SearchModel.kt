/*
 * Reads and writes order search history in the local database: each suspend function calls openDb
 * and hands one operation to orderDao.
 */
package cn.com.jallatec.module_info.model

import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.OrderSearchHistory

class SearchModel {

    suspend fun getHistorySearchList(): List<OrderSearchHistory> {
        return openDb().orderDao().queryTopHistory()
    }

    suspend fun insertOrderSearchHistory(orderSearchHistory: OrderSearchHistory) {
        openDb().orderDao().insertSearchHistoryKeyword(orderSearchHistory)
    }

    /**
     * Returns true whenever deleteAll returns normally, so a failure shows up as an exception
     * rather than false.
     */
    suspend fun cleanHistory(): Boolean {
        openDb().orderDao().deleteAll()
        return true
    }

}
