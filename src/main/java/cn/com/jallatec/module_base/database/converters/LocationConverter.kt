package cn.com.jallatec.module_base.database.converters

import androidx.room.TypeConverter
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.entity.PoiInfo

/**
 * Stores a PoiItem's PoiInfo (name, coordinates, default flag) as one JSON column.
 */
class LocationConverter {

    @TypeConverter
    fun objectToString(poiInfo: PoiInfo): String {
        return JsonUtil.moshi.adapter(PoiInfo::class.java).toJson(poiInfo)
    }

    /**
     * Text that does not parse gives a default PoiInfo.
     */
    @TypeConverter
    fun stringToObject(value: String): PoiInfo {
        return JsonUtil.moshi.adapter(PoiInfo::class.java).fromJson(value) ?: PoiInfo()
    }
}
