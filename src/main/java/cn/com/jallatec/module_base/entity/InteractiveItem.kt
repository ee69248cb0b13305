/*
 * A message of the interaction list, read from JSON by Moshi with every field defaulting to an
 * empty string, and passed between screens as a Parcelable generated by Parcelize. Most fields are
 * nullable because the JSON may carry null; releaseDynamicId is not. formatTime turns the stored
 * push time into display text.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import cn.com.jallatec.lib_util.ext.TimeUtils
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One interaction message (follow, like, comment, reply, mention) about a user's post. subType
 * "2" is a follow notice; msgState "0" is unread, "1" read.
 */
@Parcelize
data class InteractiveItem(
    @Json(name = "interactiveId")
    var interactiveId: String? = "",
    @Json(name = "interactiveContent")
    var interactiveContent: String? = "",
    @Json(name = "msgState")
    var msgState: String? = "",
    @Json(name = "subType")
    var subType: String? = "",
    @Json(name = "pushTime")
    var pushTime: String? = "",
    @Json(name = "senderId")
    var senderId: String? = "",
    @Json(name = "senderName")
    var senderName: String? = "",
    @Json(name = "senderIconUrl")
    var senderIconUrl: String? = "",
    @Json(name = "releaseId")
    var releaseId: String? = "",
    @Json(name = "releaseCommentId")
    var releaseCommentId: String? = "",
    @Json(name = "releaseKind")
    var releaseKind: String? = "",
    @Json(name = "releaseType")
    var releaseType: String? = "",
    @Json(name = "releaseDynamicId")
    var releaseDynamicId: String = "",
    @Json(name = "releaseDynamicContent")
    var releaseDynamicContent: String? = "",
    @Json(name = "releaseContent")
    var releaseContent: String? = "",
    @Json(name = "releaseThumbUrl")
    var releaseThumbUrl: String? = ""
) : Parcelable {

    /**
     * pushTime holds epoch milliseconds as text; anything unparseable yields "".
     */
    fun formatTime(): String {
        // A null pushTime, or text such as "12a" that is not a whole number, stops the chain at
        // null and gives "". Text "1000" becomes 1000L and goes to TimeUtils.formatDateEN.
        return pushTime?.toLongOrNull()?.let { TimeUtils.formatDateEN(it, true) } ?: ""
    }
}
