package cn.com.jallatec.module_base.api

import cn.com.jallatec.core.Constants
import com.blankj.utilcode.util.SPUtils

object ApiConfig {

    const val UAT_HOST = "https://appuat.example:60033"
    /**
     * Same as UAT_HOST with a trailing slash.
     */
    const val TEST_HOST = "${UAT_HOST}/"

    const val PRODUCT_HOST = "https://app-legacy.example:8443/"

    const val SHARE_PRODUCT_HOST = "https://h5.example"

    const val SHARE_TEST_HOST = "https://app-legacy.example:50082"


    /**
     * Read once when the object loads: the local server when Constants.localServer() is set,
     * else the "shareUrl" preference. Reassigning it is not saved.
     */
    var SHARE_HOST: String = Constants.localServer()?.removeSuffix("/")
        ?: SPUtils.getInstance().getString("shareUrl", SHARE_PRODUCT_HOST)

    const val APP_PREFIX = "app/v1"

    const val MALL_V2_PREFIX = "app/v2"

    /**
     * Both the numeric "200" and the text "success" count as success.
     */
    val successCode: Array<String> = arrayOf("200", "success")

    const val HOST = "https://app-legacy.example:50012/"

    const val NEW_QA_HOST = "https://app-qa.example:50012"

    const val NEW_UAT_HOST = "https://app-uat.example:60012"

    const val NEW_PROD_HOST = "https://app-prod.example:8443"

}
