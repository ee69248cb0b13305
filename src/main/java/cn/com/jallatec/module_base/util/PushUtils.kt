/*
 * Turns a push message Bundle into an in-app route string, choosing by the messageSubcategory
 * extra and filling parameters from the content extra parsed as JSON. Unknown or route-less
 * subcategories, missing required fields and any exception yield an empty string.
 */
package cn.com.jallatec.module_base.util

import android.net.Uri
import android.os.Bundle
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.entity.Coordinate
import org.json.JSONObject

fun Bundle.parseRouterPath(): String {
    try {
        val messageSubcategory = getString("messageSubcategory")
        val contentStr = getString("content")
        // Missing, empty or literal "null" content leaves contentJson null, and the message_detail
        // and logistics routes then carry the text null in place of each value.
        val contentJson = if (contentStr.isNullOrEmpty() || contentStr == "null") {
            null
        } else {
            JSONObject(contentStr)
        }
        when (messageSubcategory) {

            "FOLLOWING_YOU", "DYNAMIC_ACTIVITY_YOU" -> return "/msg/attention"

            "LIKED_COMMENT", "LIKED_REPLY", "LIKED_DYNAMIC" -> return "/msg/praise"

            "REPLIES_COMMENT", "COMMENT_ACTIVITY_YOU", "COMMENTS_DYNAMIC" -> return "/msg/review"

            "REPORT_BAN_24H", "REPORT_BAN_7D", "ACCOUNT_DISABLED", "REPORT_BAN_1M", "notice" -> return "/msg/message_detail?title=${Uri.encode("${contentJson?.get("msg")}")}&des=${Uri.encode("${contentJson?.get("description")}")}"

            "VEHICLE_SERVICE_REMINDER", "SERVICE_REMINDER", "MQI_REMINDER" -> return "/car/mqi"

            "ferryGuests", "INVITATION_AGREE" -> {
                // Null content returns an empty route. A missing subType makes getString throw,
                // which the outer catch also turns into an empty route.
                val subType = contentJson?.getString("subType") ?: return ""
                contentJson?.let {
                    when (subType) {
                        "50" -> return "/msg/message_detail?title=Invitation timed out&des=${Uri.encode("${contentJson["description"]}")}"

                        "52" -> {
                            // location holds a nested JSON string decoded with the shared moshi
                            // adapter, and a null decode gives an empty route.
                            val coordinate: Coordinate? = JsonUtil.moshi.adapter(Coordinate::class.java).fromJson(contentJson.getString("location"))
                            coordinate?.let {
                                return "/car/receiver?latitude=${coordinate.latitude}&longitude=${coordinate.longitude}"
                            }
                            return ""
                        }

                        else -> return ""
                    }
                }
                return ""
            }

            "sendGoods" -> return "/web/logistics?orderId=${contentJson?.get("orderId")}"

            "refund" -> return ""

            "tradeState" -> return ""

            else -> return ""
        }
    } catch (e: Exception) {
        return ""
    }
}
