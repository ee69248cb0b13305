/*
 * Loads after-sale orders page by page into orderList, with pageInfo tracking which page is
 * requested. getAfterSaleOrderList moves pageInfo forward or back to the start before it launches,
 * so calls share that page state. deleteOrder only passes an id to the model and returns the
 * launched Job.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.AfterSaleEntity
import cn.com.jallatec.module_base.entity.PageInfo
import cn.com.jallatec.module_info.model.OrderModel

import kotlinx.coroutines.Job

class AfterSaleViewModel : BaseViewModel() {

    companion object {

        /** 待处理 */
        const val STATUS_PENDING_PROCESS = "-1"

        /** 处理中 */
        const val STATUS_PROCESSING = "0"

        /** 失败 */
        const val STATUS_FAILURE = "1"

        /** 成功 */
        const val STATUS_SUCCESS = "2"

        /** 撤销 */
        const val STATUS_REVOCATORY = "3"

    }

    private val model: OrderModel by lazy { OrderModel() }

    val orderList: MutableLiveData<MutableList<AfterSaleEntity>> by lazy { MutableLiveData() }

    val pageInfo: PageInfo by lazy { PageInfo() }

    fun getAfterSaleOrderList(nextPage: Boolean = false): Job {
        if (nextPage) {
            pageInfo.nextPage()
        } else {
            pageInfo.reset()
        }

        return launch({
            val list = model.afterSales(currentPage = pageInfo.page)

            // The first page replaces the whole list, while later pages are appended to the
            // current list.
            if (pageInfo.isFirstPage()) {
                orderList.value = list?.toMutableList()
            } else {
                // If no list has been set yet, the value stays null and the new page is dropped.
                orderList.value = orderList.value?.apply {
                    list?.let {
                        addAll(it)
                    }
                }
            }
        }, {
            // 出错时重新分发当前列表
            orderList.value = orderList.value
            true
        })
    }

    fun deleteOrder(id: String) = launch({
        model.deleteOrder(id)
    })
}
