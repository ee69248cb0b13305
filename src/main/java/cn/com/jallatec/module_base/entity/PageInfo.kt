package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 类描述:分页参数
 */
@Parcelize
class PageInfo(var pageSize: Int = 10) : Parcelable {
    // Only pageSize is written to the parcel; page always starts at 1
    var page = 1

    /**
     * Pages count from 1; reset() brings the page back to this value.
     */
    fun isFirstPage(): Boolean {
        return page == 1
    }

    /**
     * No upper bound is checked, so callers must stop at the last page.
     */
    fun nextPage() {
        ++page
    }


    fun reset() {
        page = 1
    }
}
