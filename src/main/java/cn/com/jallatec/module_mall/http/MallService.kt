/*
 * Declares the mall's HTTP endpoints as Retrofit suspend functions, and each one returns its
 * payload wrapped in ApiResult. GET calls take their inputs as query or path values. POST calls
 * take a RequestBody that the caller builds first, as CartModel does with Request.toRequestBody.
 * Implementations come from the HTTP client's buildServices, and nothing here keeps state between
 * calls.
 */
package cn.com.jallatec.module_mall.http

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.FreightEntity
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.entity.GoodsItem
import cn.com.jallatec.module_base.entity.GoodsStock
import cn.com.jallatec.module_base.entity.GoodsType
import cn.com.jallatec.module_base.entity.HotSearch
import cn.com.jallatec.module_base.entity.OrderDetails
import cn.com.jallatec.module_base.entity.OrderPointEntity
import cn.com.jallatec.module_base.entity.PayOrderInfo
import cn.com.jallatec.module_base.entity.Points
import cn.com.jallatec.module_base.entity.SearchShopEntity
import cn.com.jallatec.module_base.entity.ShopDetail
import cn.com.jallatec.module_mall.entity.ScanOrder
import cn.com.jallatec.module_mall.ui.CreateOrderInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MallService {

    @GET("app/v1/me/integral/surplus")
    suspend fun points(@Query("userId") userId: String): ApiResult<Points>

    @POST("app/v2/goods/search/shop")
    suspend fun shops(@Body requestBody: RequestBody): ApiResult<List<SearchShopEntity>>

    /**
     * shopId has a Kotlin default so callers may leave it out, while typeId and hasChild must
     * always be passed.
     */
    @GET("app/v2/goods/type")
    suspend fun type(
        @Query("shopId") shopId: String = "",
        @Query("typeId") typeId: String,
        @Query("hasChild") hasChild: Int
    ): ApiResult<List<GoodsType>>


    /**
     * Retrofit writes the Boolean flags into the query as true or false; page is a flag sent next
     * to the currentPage and pageSize numbers.
     */
    @GET("app/v2/goods/info")
    suspend fun goods(
        @Query("userId") userId: String,
        @Query("shopId") shopId: String,
        @Query("typeId") typeId: String,
        @Query("recommended") recommended: Boolean,
        @Query("isNew") isNew: Boolean,
        @Query("page") page: Boolean,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyWord: String
    ): ApiResult<List<GoodsItem>>


    @GET("app/v2/goods/info/details")
    suspend fun detail(
        @Query("userId") userId: String,
        @Query("id") id: String,
        @Query("specifications") specifications: String
    ): ApiResult<GoodsDetail>

    @GET("app/v2/goods/cart")
    suspend fun cart(): ApiResult<List<CartItem>>


    /**
     * Clears the search history with a DELETE that carries no body, and the result payload is
     * untyped.
     */
    @DELETE("app/v2/goods/history")
    suspend fun cleanHistory(): ApiResult<Any>


    /**
     * Posts the changed quantity for one cart line; CartModel.update fills goodsNum, id and
     * specifications.
     */
    @POST("app/v2/goods/cart/reset")
    suspend fun upDateCart(@Body requestBody: RequestBody): ApiResult<Any>


    @POST("app/v2/goods/cart")
    suspend fun addCart(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Shares its name with the GET order below, and Kotlin picks the overload by argument type: a
     * body here creates an order, while a String there fetches one.
     */
    @POST("app/v2/order")
    suspend fun order(@Body requestBody: RequestBody): ApiResult<CreateOrderInfo>

    @POST("app/v2/goods/removeCart")
    suspend fun deleteCart(@Body requestBody: RequestBody): ApiResult<Any>

    @GET("app/v2/goods/history")
    suspend fun searchHistory(): ApiResult<List<HotSearch>>

    @GET("app/v2/goods/hot")
    suspend fun searchHot(): ApiResult<List<HotSearch>>

    @POST("app/v2/goods/totalStock")
    suspend fun goodsStock(@Body requestBody: RequestBody): ApiResult<List<GoodsStock>>


    /**
     * orderId is substituted into the URL path, not sent as a query value.
     */
    @GET("app/v1/order/{orderId}")
    suspend fun order(@Path("orderId") orderId: String): ApiResult<OrderDetails>

    @POST("app/v2/goods/shop/details")
    suspend fun shopDetail(@Body requestBody: RequestBody): ApiResult<List<ShopDetail>>


    @POST("app/v2/pay/amount")
    suspend fun queryOrderInfo(@Body requestBody: RequestBody): ApiResult<PayOrderInfo>


    /**
     * Returns the points an order may use, based on the body the caller builds.
     */
    @POST("app/v2/goods/order/queryAvailableIntegral")
    suspend fun orderUsePoints(@Body requestBody: RequestBody): ApiResult<OrderPointEntity>

    /**
     * 获取扫码支付key
     */
    @GET("app/v1/pay/scanCode/{key}")
    suspend fun scanPay(@Path("key") key: String): ApiResult<ScanOrder>


    /**
     * 获取运费
     */
    @POST("app/v2/goods/order/queryOrderFreight")
    suspend fun orderFreight(@Body requestBody: RequestBody): ApiResult<FreightEntity>


    /**
     * 获取支付方式
     */
    @GET("app/v1/payment/mode")
    suspend fun paymentMode(): ApiResult<Any>


}
