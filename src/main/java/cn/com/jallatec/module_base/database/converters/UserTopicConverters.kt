/*
 * Lets Room store a List<UserTopic> in one column by writing it as a JSON array through Moshi and
 * rebuilding the list from that text on read.
 */
package cn.com.jallatec.module_base.database.converters

import androidx.room.TypeConverter
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.entity.UserTopic
import java.lang.reflect.Type

class UserTopicConverters {

    @TypeConverter
    fun objectToString(list: List<UserTopic>): String {
        return JsonUtil.moshi.adapter(List::class.java).toJson(list)
    }

    @TypeConverter
    fun stringToObject(value: String): List<UserTopic> {
        val listType: Type? = object : JsonUtil.TypeToken<List<UserTopic>>() {}.type
        val moshi = JsonUtil.moshi
        // Text that is not a valid JSON array makes fromJson throw, and the failure surfaces from
        // the Room query that read the row.
        return (if (listType == null) moshi.adapter(List::class.java).fromJson(value)
        else moshi.adapter<List<UserTopic>>(listType).fromJson(value)) as List<UserTopic>
    }

}
