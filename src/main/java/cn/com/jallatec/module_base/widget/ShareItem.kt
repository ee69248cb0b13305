/*
 * Describes one share target as a label, an icon resource and an id string, and builds the fixed
 * lists the share dialog shows. Each factory returns a new list in display order: Facebook,
 * Twitter, WeChat, then Moments.
 */
package cn.com.jallatec.module_base.widget

import cn.com.jallatec.module_base.R

/**
 * platform is the label shown under the icon, icon is the drawable resource set on the image view,
 * and id is a string key.
 */
data class ShareItem(
    val platform: String,
    val icon: Int,
    val id: String
) {
    companion object {
        fun createAllList(): List<ShareItem> {
            val list = ArrayList<ShareItem>()
            list.add(
                ShareItem(
                    "Facebook", R.mipmap.icon_facebook_share, "3"
                )
            )
            list.add(
                ShareItem(
                    "Twitter", R.mipmap.icon_twitter_share, "6"
                )
            )
            list.add(
                ShareItem(
                    "WeChat", R.mipmap.icon_wechat_share, "1"
                )
            )
            list.add(
                ShareItem(
                    "Moments", R.mipmap.icon_moment_share, "2"
                )
            )
            return list
        }
        /**
         * Returns the same four entries as createAllList, in the same order, with a fifth Report
         * entry whose id is "7" added last.
         */
        fun createReportList(): List<ShareItem> {
            val list = ArrayList<ShareItem>()
            list.add(
                ShareItem(
                    "Facebook", R.mipmap.icon_facebook_share, "3"
                )
            )
            list.add(
                ShareItem(
                    "Twitter", R.mipmap.icon_twitter_share, "6"
                )
            )
            list.add(
                ShareItem(
                    "WeChat", R.mipmap.icon_wechat_share, "1"
                )
            )
            list.add(
                ShareItem(
                    "Moments", R.mipmap.icon_moment_share, "2"
                )
            )
            list.add(
                ShareItem(
                    "Report", R.mipmap.report_icon, "7"
                )
            )
            return list
        }

    }
}
