/*
 * Builds the web page URLs the app opens. The getter-backed properties re-read
 * ApiConfig.SHARE_HOST on every access, so a host change applies to later reads. Each joins the
 * host with either the /atlas-page folder of static HTML files or the /# hash-route prefix of a
 * single-page app. The last group are plain vals holding fixed external addresses, computed once.
 */
package cn.com.jallatec.module_base.http

import cn.com.jallatec.module_base.api.ApiConfig

object WebPage {

    /**
     * 静态页面
     */
    private val staticPage get() = ApiConfig.SHARE_HOST + "/atlas-page"

    /**
     * With host H, CHECK_IN reads H + "/atlas-page/checkIn.html".
     */
    val CHECK_IN get() = staticPage + "/checkIn.html"

    val POINT_RULES get() = staticPage + "/pointRules.html"

    val TERMS_SERVICE get() = staticPage + "/termsOfService.html"

    val COMMUNITY_GUIDE_LINES get() = staticPage + "/communityGuidelines.html"

    val MARKET_PLACE get() = staticPage + "/termsAndConditionsOfMarketplace.html"
    val PRIVACY_NOTICE get() = staticPage + "/privacyNotice.html"

    /**
     * 智能手表帮助页面
     */
    val WATCH_HELPER get() = ApiConfig.SHARE_HOST + "/#/watchHelper"

    /**
     * H5 页面
     */
    private val page get() = ApiConfig.SHARE_HOST + "/#"

    /**
     * With host H this yields H + "/#/addressList"; everything after # is a client-side route, so
     * the server only sees the host path.
     */
    val RECEIVER_ADDRESS get() = page + "/addressList"

    /**
     * 修改地址
     */
    val ADDRESS_EDIT get() = page + "/addressEdit"

    /**
     * 评价列表
     */
    val EVALUATION_LIST get() = page + "/evaluationList"

    /**
     * 商品评价
     */
    val POST_EVALUATION get() = page + "/postEvaluation"

    /**
     * 撰写评价
     */
    val WRITE_EVALUATION get() = page + "/writeEvaluation"

    /**
     * 物流页面
     */
    val LOGISTICS get() = page + "/logistics"

    /**
     * 申请退款
     */
    val APPLY_REFUND get() = page + "/selectRefund"

    /**
     * 退款详情
     */
    val REFUND_DETAIL get() = page + "/refundDetail"

    /**
     * 联系页面
     */
    val CONTACT get() = page + "/contact"

    /**
     * 车辆维修保养
     */
    val MAINTENANCE get() = page + "/storeList"

    /**
     * 车辆维修保养店铺详情
     */
    val MAINTENANCE_SHOP get() = page + "/storeDetail"

    /**
     * 投票页面
     */
    val VOTE get() = page + "/vote"

    /**
     * Unlike the pages above, these are stored vals that never follow SHARE_HOST.
     */
    val maintenance = "https://www.carbrand.example/after-sales/service-appointment"

    val ROADSIDE_ASSISTANCE = ""

    val loan = "https://www.carbrand.example/purchase/loan-calculator"

    val procare = "https://www.carbrand.example/after-sales/procare"

    val testDrive = "https://www.carbrand.example/test-drive"

    val onlineBooking = "https://www.carbrand.example/login"

    val insurance = "https://www.carbrand.example/purchase/insurance-program"

}
