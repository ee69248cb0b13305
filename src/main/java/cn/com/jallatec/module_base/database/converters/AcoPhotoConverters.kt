package cn.com.jallatec.module_base.database.converters

import androidx.room.TypeConverter
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import java.io.IOException
import java.lang.reflect.Type

class AcoPhotoConverters {

    @TypeConverter
    fun objectToString(list: List<AcoPhoto>): String {
        // The uri is left out of the stored JSON; copies are written, so the caller's photos keep
        // theirs. Moshi's raw List adapter writes each element with the adapter for its runtime class.
        return JsonUtil.moshi.adapter(List::class.java).toJson(list.map { it.copy(uri = null) })
    }

    @TypeConverter
    @Throws(IOException::class)
    fun stringToObject(value: String): List<AcoPhoto> {
        // The TypeToken holds the generic element type, so Moshi can build AcoPhoto objects.
        val listType: Type? = object : JsonUtil.TypeToken<List<AcoPhoto>>() {}.type
        val moshi = JsonUtil.moshi
        // If no type is available, the raw List adapter is used and the cast is unchecked.
        return (if (listType == null) moshi.adapter(List::class.java).fromJson(value)
        else moshi.adapter<List<AcoPhoto>>(listType).fromJson(value)) as List<AcoPhoto>
    }

}
