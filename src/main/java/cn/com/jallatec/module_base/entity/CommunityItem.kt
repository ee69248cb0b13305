/*
 * Holds one community post decoded from JSON by Moshi under the listed field names and passed
 * between Android components through Parcelize. As a DiffRule it lets a list differ first match
 * entries by id in itemTheSame, then get a change payload from diffPayLoad for matched entries.
 * Fields default to empty strings, "0" for counters and flags, empty lists and a fresh VoteInfo,
 * while atList defaults to null.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcelable

import cn.com.jallatec.core.utils.DiffRule

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityItem(
    @Json(name = "address") var address: String? = "",
    @Json(name = "beSharedId") var beSharedId: String? = "",
    @Json(name = "commentsNum") var commentsNum: String? = "",
    @Json(name = "content") var content: String? = "",
    @Json(name = "coordinateSystem") var coordinateSystem: String? = "",
    @Json(name = "coverUrl") var coverUrl: String? = "",
    @Json(name = "dynamicCreatePerson") var dynamicCreatePerson: String? = "",
    @Json(name = "dynamicId") var dynamicId: String = "",
    @Json(name = "dynamicTime") var dynamicTime: Long = 0L,
    @Json(name = "id") var id: String = "",       //itemTheSame 以此id判断是否为同一项
    @Json(name = "isMine") var isMine: String = "0",
    @Json(name = "isLikes") var isLikes: String = "0",
    @Json(name = "state") var state: String? = "",
    @Json(name = "labelList") var labelList: List<String>? = listOf(),
    @Json(name = "latitude") var latitude: String? = "",
    @Json(name = "levelIconUrl") var levelIconUrl: String? = "",
    @Json(name = "levelId") var levelId: String? = "",
    @Json(name = "levelName") var levelName: String? = "",
    @Json(name = "likesNum") var likesNum: String = "0",
    @Json(name = "longitude") var longitude: String? = "",
    @Json(name = "mediaList") var mediaList: List<Media>? = listOf(),
    @Json(name = "personIconUrl") var personIconUrl: String? = "",
    @Json(name = "personId") var personId: String = "",
    @Json(name = "personName") var personName: String? = "",
    @Json(name = "title") var title: String? = "",
    @Json(name = "type") var type: String = "0",
    @Json(name = "userTopicList") var userTopicList: List<UserTopic>? = listOf(),
    @Json(name = "visitNum") var visitNum: String? = "",
    @Json(name = "voteInfo") var voteInfo: VoteInfo? = VoteInfo(),
    @Json(name = "atList") var atList: List<At>? = null
) : DiffRule, Parcelable {


    // The argument must be a CommunityItem; any other DiffRule makes the cast throw
    // ClassCastException.
    override fun itemTheSame(item: DiffRule): Boolean {
        return id == (item as CommunityItem).id
    }

    override fun diffPayLoad(item: DiffRule): Bundle {
        val bundle = Bundle()
        item as CommunityItem
        // Only state is compared, so changes to other fields such as likesNum or isLikes give an
        // empty bundle. For example, state "1" to "2" yields the key "state" with "2"; a change to
        // null stores null under that key.
        if (state != item.state) {
            bundle.putString("state", item.state)
        }
        return bundle
    }
}
