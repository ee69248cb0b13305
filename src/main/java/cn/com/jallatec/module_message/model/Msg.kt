package cn.com.jallatec.module_message.model

import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_message.entity.LabelUnReadVO
import cn.com.jallatec.module_message.service.HttpServices
import com.squareup.moshi.Json

/**
 * One message filed under a label (vehicle news, notifications). readStatus 0 is unread, any
 * other value read. createTimeInt is epoch milliseconds; createTime the server's own text.
 */
data class Msg(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "messageTitle")
    var messageTitle: String? = "",
    @Json(name = "messageContent")
    var messageContent: String? = "",
    @Json(name = "createTime")
    var createTime: String? = "",
    @Json(name = "createTimeInt")
    var createTimeInt: Long? = null,
    @Json(name = "readStatus")
    var readStatus: Int = 0,
    @Json(name = "templatesCategoryCode")
    var templatesCategoryCode: String? = "",
    @Json(name = "templatesSubcategoryCode")
    var templatesSubcategoryCode: String? = "",
    @Json(name = "businessData")
    var businessData: String? = ""
) {
    companion object {

        private const val PAGE_SIZE = 10

        private fun services(): HttpServices =
            AcoApi.buildClient(AcoApi.defaultConfig).buildServices(HttpServices::class.java)

        /**
         * One page (10 items) of the messages under the given labels, newest first.
         */
        suspend fun getMessageList(labelIds: List<String>, page: Int): List<Msg> =
            services().labelMessages(labelIds.joinToString(","), currentPage = page, pageSize = PAGE_SIZE)
                .getData() ?: emptyList()

        /**
         * Unread count of every label; null when the request fails.
         */
        suspend fun msgUnreadNum(): List<LabelUnReadVO>? =
            try {
                services().labelUnreadNum().getData()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }

        suspend fun msgRead(ids: List<String>) {
            services().labelRead(Request.toRequestBody(mapOf("ids" to ids.joinToString(",")))).getData()
        }

        suspend fun msgRemove(ids: List<String>) {
            services().labelRemove(Request.toRequestBody(mapOf("ids" to ids.joinToString(",")))).getData()
        }

        suspend fun readByLabelId(labelIds: List<String>) {
            services().labelReadAll(Request.toRequestBody(mapOf("labelIds" to labelIds.joinToString(",")))).getData()
        }
    }
}
