/*
 * Maps a Place into a PoiItem and inserts it as search history through the database's POI DAO,
 * returning the Long result of that insert.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.PoiItem
import com.here.sdk.search.Place

 suspend fun saveSearchHistory(place: Place) :Long{
   return PoiItem().apply {
        latitude = place.geoCoordinates?.latitude
        longitude = place.geoCoordinates?.longitude
        id = place.id
        distance = place.distanceInMeters?.toDouble() ?: 0.0
        address = place.address.addressText
        name = place.title
        // Both lists are checked so that indexing [0] cannot throw for a place without contacts or
        // phones; otherwise phone is left unset.
        if (place.details.contacts.isNotEmpty() && place.details.contacts[0].landlinePhones.isNotEmpty()){
            phone = place.details.contacts[0].landlinePhones[0].phoneNumber
        }
    }.let {
       val poiDao = openDb().poiDao()
        poiDao.insertSearchHistoryPoiItem(it)
    }
}
