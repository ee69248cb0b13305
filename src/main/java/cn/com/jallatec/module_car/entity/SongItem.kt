/*
 * Mutable song record whose five string fields are all nullable, defaulting to null.
 */
package cn.com.jallatec.module_car.entity

data class SongItem(
    var musicId: String? = null,
    var musicName: String? = null,
    var saveTime: String? = null,
    var singer: String? = null,
    var songListId: String? = null
)
