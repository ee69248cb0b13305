/*
 * Lets Room store a list of media path strings in one column as a JSON array, such as
 * ["a.jpg","b.mp4"], and parses it back on read.
 */
package cn.com.jallatec.module_base.database.converters

import androidx.room.TypeConverter
import cn.com.jallatec.lib_util.ext.JsonUtil
import java.lang.reflect.Type

class MediaPathListConverters {

    @TypeConverter
    fun objectToString(list: List<String>): String {
        return JsonUtil.moshi.adapter(List::class.java).toJson(list)
    }

    @TypeConverter
    fun stringToObject(value: String): List<String> {
        val listType: Type? = object : JsonUtil.TypeToken<List<String>>() {}.type
        val moshi = JsonUtil.moshi
        // Even on the raw-adapter fallback, JSON strings decode as Kotlin Strings, so a stored
        // path list still comes back as List<String>.
        return (if (listType == null) moshi.adapter(List::class.java).fromJson(value)
        else moshi.adapter<List<String>>(listType).fromJson(value)) as List<String>
    }

}
