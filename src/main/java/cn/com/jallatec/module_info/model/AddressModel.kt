/*
 * Loads shipping addresses through CustomServices and builds a fresh client from defaultConfig for
 * each request. defaultAddress reuses addressDates and searches the full list, so it makes one
 * network call. addressInfo fetches one address by id through the overload of shippingAddress that
 * takes an id.
 */
package cn.com.jallatec.module_info.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ShippingAddress
import cn.com.jallatec.module_base.http.CustomServices

/**
 * 我的地址管理数据model
 */
class AddressModel {

    /**
     * 获取默认地址
     */
    suspend fun defaultAddress(): ShippingAddress? {
        // When several entries have isDefault "1", the last one in list order wins. A null list,
        // an empty list or a list with no match gives null.
        var shippingAddresses = addressDates()
        //从后往前找到最后一个默认地址
        return shippingAddresses?.lastOrNull { item -> item.isDefault == "1" }
    }

    /**
     * 获取地址总数据
     */
    suspend fun addressDates(): List<ShippingAddress>? {
        Log.i("混淆", "构造clazz之前${CustomServices::class.java.name}")
        var http = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client${CustomServices::class.java.name}")
        var services = http.buildServices(CustomServices::class.java)
        Log.i("混淆", "构造完毕${CustomServices::class.java.name}")
        // A null from getData() is returned as it is, so callers must handle null.
        return services.shippingAddress().getData()
    }

    /**
     * 获取指定地址详情
     */
    suspend fun addressInfo(id: String): ShippingAddress? {
        Log.i("混淆", "构造clazz之前${CustomServices::class.java.name}")
        var http = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client${CustomServices::class.java.name}")
        var services = http.buildServices(CustomServices::class.java)
        Log.i("混淆", "构造完毕${CustomServices::class.java.name}")
        return services.shippingAddress(id).getData()
    }
}
