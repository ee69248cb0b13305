/*
 * Declares the Room database that holds the module's local data in eight entity tables and hands
 * out one DAO per area. Room generates the implementation, and the listed converter classes turn
 * list fields into JSON strings so each fits in a single column.
 */
package cn.com.jallatec.module_base.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cn.com.jallatec.module_base.database.converters.*
import cn.com.jallatec.module_base.entity.ExternalCacheEntity
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.OrderSearchHistory
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.entity.PushMessageEntity
import cn.com.jallatec.module_base.entity.SearchHistory
import cn.com.jallatec.module_base.entity.UserInfo

/**
 * Changing version without a migration still opens, because openDb builds with
 * fallbackToDestructiveMigration, which drops and recreates the tables and loses their rows.
 */
@Database(
    entities = [GlobalHotSearch::class, ExternalCacheEntity::class,
        UserInfo::class, PostMomentEntity::class, PushMessageEntity::class, SearchHistory::class,
        OrderSearchHistory::class, PoiItem::class], version = 10, exportSchema = false
)
@TypeConverters(
    Converters::class,
    MediaPathListConverters::class,
    MediaConverters::class,
    AcoPhotoConverters::class,
    UserTopicConverters::class,
    AtConverters::class,
    LocationConverter::class
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun externalCacheDao(): ExternalCacheDao

    abstract fun userDao(): UserDao

    abstract fun postMomentDao(): PostMomentDao

    abstract fun messageDao(): MessageDao

    abstract fun mallDao(): MallDao

    abstract fun orderDao(): OrderDao

    abstract fun poiDao(): PoiDao

}
