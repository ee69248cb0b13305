/*
 * Suspend wrappers over the external cache DAO from openDb(). They read entries by type, delete by
 * type or by keyword, and upsert one entry keyed on its type plus keyword.
 */
package cn.com.jallatec.module_base.model

import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.ExternalCacheEntity

class ExternalCacheModel {
    suspend fun getExternalCache(type: String): MutableList<ExternalCacheEntity> =
        openDb().externalCacheDao().getCacheByType(type).toMutableList()

    suspend fun deleteCacheByType(type: String, keyword: String?) {
        // A null keyword deletes by type alone instead of matching a keyword.
        if(keyword==null){
            openDb().externalCacheDao().deleteCacheByType(type)
        } else {
            openDb().externalCacheDao().deleteCacheByKeyword(type, keyword)
        }
    }

    suspend fun addExternalCache(it: ExternalCacheEntity) {
        val existEntity = openDb().externalCacheDao().queryByType(it.type, it.keyword)
        if (existEntity == null) {
            openDb().externalCacheDao().insert(it)
        } else {
            // Copies the found row's id into the passed entity, which is changed in place, before
            // updating.
            it.id = existEntity.id
            openDb().externalCacheDao().update(it)
        }
    }
}
