/*
 * MallModel turns mall requests into suspend calls against MallService. Each method builds a new
 * HTTP client from defaultConfig, gets a MallService from it and calls one endpoint. The goods and
 * category calls pass their arguments as named parameters. The shop and stock calls first pack
 * their values into a request body with Request.toRequestBody. The class keeps no state, so calls
 * are independent and need no order; each method handles a null payload in its own way.
 */
package cn.com.jallatec.module_mall.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.entity.GoodsItem
import cn.com.jallatec.module_base.entity.GoodsStock
import cn.com.jallatec.module_base.entity.GoodsType
import cn.com.jallatec.module_base.entity.SearchShopEntity
import cn.com.jallatec.module_base.entity.ShopDetail
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_mall.http.MallService

class MallModel {
    /**
     * 商品分类
     */
    suspend fun type(
        shopId: String = "",
        typeId: String = "",
        hasChild: Int = 1
    ):ApiResult<List<GoodsType>>{
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        // The client and service are rebuilt on every call, since no field keeps them between
        // calls.
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // Unlike the other methods, this returns the whole ApiResult without unwrapping it, so the
        // caller must read the payload itself.
        return service.type(
            shopId = shopId,
            typeId = typeId,
            hasChild = hasChild
        )
    }

    /**
     * 商品列表
     */
    suspend fun loadGoods(
        userId: String = "",
        shopId: String = "",
        keyWord: String = "",
        typeId: String = "",
        currentPage: Int,
        pageSize: Int = 10,
        isNew: Boolean = false,
        recommended: Boolean = false
    ):List<GoodsItem>{
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
       // page is always sent as true, and currentPage has no default, so every caller picks the
       // page. For example, currentPage = 2 with the default pageSize asks for page 2 with 10
       // items per page.
       val result = service.goods(
           userId = userId,
           shopId = shopId,
           typeId = typeId,
           recommended = recommended,
           isNew = isNew,
           page = true,
           currentPage = currentPage,
           pageSize = pageSize,
           keyWord = keyWord
        )
        // A null payload becomes an empty list, so callers cannot tell an empty page from a
        // response that carried no data.
        return result.getData() ?: emptyList()
    }

    suspend fun detail(userId: String = "",id:String,specifications:String = ""):GoodsDetail{
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        val result = service.detail(
            userId = userId,
            id = id,
            specifications = specifications
        )
        // The non-null assertion throws a NullPointerException when the response has no data, so
        // callers must be ready for that exception.
        return result.getData()!!
    }

    /**
     * 搜索商店
     */
    suspend fun searchShops(userId: String = "",keyWord:String,
                            goodsSize : String = "3",
                            isPage:Boolean = true,currentPage: Int=1,pageSize:Int = 20):List<SearchShopEntity>?{
        // The map key is spelled keyword, not keyWord, and goodsSize is sent as the string "3" by
        // default.
        val body = Request.toRequestBody(
            mapOf(
            "userId" to userId,
            "keyword" to keyWord,
            "goodsSize" to goodsSize,
            "isPage" to isPage,
            "currentPage" to currentPage,
            "pageSize" to pageSize
        ))
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // The safe call returns null when either the service result or its payload is null, so the
        // null reaches the caller.
        return service.shops(requestBody = body)?.getData()
    }

    /**
     * 商店详情
     */
    suspend fun shopInfo(userId: String = "", shopId:String,
                          shopName : String ="",
                          isPage: Boolean = true, pageSize: Int = 20
                        ):List<ShopDetail>?{
        // No currentPage is sent here, unlike searchShops, so only isPage and pageSize shape the
        // paging.
        val body = Request.toRequestBody(
            mapOf(
                "userId" to userId,
                "shopId" to shopId,
                "shopName" to shopName,
                "isPage" to isPage,
                "pageSize" to pageSize
            )
        )

        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // A null payload is returned as null, not replaced with an empty list.
        return service.shopDetail(body)?.getData()
    }

    suspend fun goodsStock( goods: Array<Map<String,String>> ):List<GoodsStock>{
        // The whole goods array is nested under one goodsList key in the body.
        val params = mapOf(
            "goodsList" to goods
        )
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val service: MallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // A null payload becomes an empty list here, as in loadGoods.
        return service.goodsStock(Request.toRequestBody(params)).getData() ?: emptyList()
    }
}
