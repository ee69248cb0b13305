/*
 * Wraps each backend endpoint as a suspend function. Each function builds a fresh Http client from
 * a config, derives the CustomServices interface from it, calls one endpoint and usually unwraps
 * the reply with getData(), so server errors surface as ApiException to the caller. No state is
 * shared between calls, so they can run in any order or concurrently. POST-style bodies are built
 * from maps through Request.toRequestBody. A few helpers work around the service: downloadFile
 * turns a callback download into a suspend call and checks the MD5, downloadImageToBitMap decodes
 * a URL stream on the IO dispatcher, and handlerWebSelectPhoto picks or takes photos on the main
 * thread and then uploads them in parallel through uploadFile.
 */
package cn.com.jallatec.module_base.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.lib_share_link.core.WechatAuthBean
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.buriedpoint.PointEventVO
import cn.com.jallatec.module_base.entity.Banner
import cn.com.jallatec.module_base.entity.CityEntity
import cn.com.jallatec.module_base.entity.GeoLocation
import cn.com.jallatec.module_base.entity.ScanLoginEntity
import cn.com.jallatec.module_base.entity.SettingsConfig
import cn.com.jallatec.module_base.entity.TokenEntity
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.entity.UserCarEntity
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.entity.WeatherInfo
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.util.Request
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.xiaojinzi.support.download.Downloader
import com.xiaojinzi.support.download.bean.DownloadTask
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Singleton with no fields; every method builds its own client, so nothing carries over from one
 * request to the next.
 */
object CustomModel {





    /**
     * Fetches the banners for the given application, page and site codes; the list comes straight
     * from getData() and may be null.
     */
    suspend fun banner(
        applicationCode:String,
        pageCode:String,
        siteCode:String,
    ): List<Banner>? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)

        return services.banner(applicationCode,pageCode,siteCode).getData()
    }
    /**
     * Turns the account-exists check into a Boolean. A normal reply means true. An ApiException
     * with code "7090" maps to false, "7087" maps to true, and any other code is rethrown so
     * unrelated server errors still reach the caller. Failures that are not ApiException, such as
     * IO errors, are not caught here.
     */
    suspend fun checkAccountExit(mobilePhone:String): Boolean {
        return try {
            /*
            创建一个http请求client,它持有一个okhttpclient,此处用了默认配置
             */
            Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆","构造Client"+ CustomServices::class.java.name)
            /*
           利用http client构造service
            */
            val clazz =  CustomServices::class.java
            val services = client.buildServices(clazz)
            Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
            // The returned data is discarded; only whether getData() throws decides the result.
            services.checkAccountExist(mobilePhone).getData()
            true
        }  catch (e: ApiException) {
            val code = e.code
            when (code) {
                "7090" -> {
                    false
                }
                "7087" -> {
                    true
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Confirms a scanned login by sending the user id, the access token and the three fields of
     * scanLoginEntity in one JSON body; LinkedHashMap keeps the keys in insertion order when the
     * body is serialized.
     */
    suspend fun scanLogin(userId:String,token:String,scanLoginEntity: ScanLoginEntity): Any? {
        val  map  =  LinkedHashMap<String,Any?>()
        map["userId"]                 =  userId
        map["accessToken"]        =  token
        map["accessCode"]               =  scanLoginEntity.accessCode
        map["equipmentKeyType"]    =  scanLoginEntity.equipmentKeyType
        map["equipmentKeyValue"]    =  scanLoginEntity.equipmentKeyValue
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        //利用http client构造service
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)

            return services.scanLogin(Request.toRequestBody(map)).getData()
    }
    /**
     * Sends a single-field body keyed "identifying" and returns whatever getData() yields,
     * untyped.
     */
    suspend fun scanWatchLogin(identifying:String): Any? {
        val  map  =  LinkedHashMap<String,Any?>()
        map["identifying"]   =  identifying
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        //利用http client构造service
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        return services.scanWatchLogin(Request.toRequestBody(map)).getData()
    }
    /**
     * Requests a verification code for the phone and purpose. SPUtils returns the built-in default
     * when "baseUrl" was never saved, so the toast only appears when a different base URL has been
     * stored. It then shows data.toString(), which is "null" when the reply has no data.
     */
    suspend fun getCode(mobilePhone:String,purpose:String): Any? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        val v = services.getCode(mobilePhone,purpose)
        val data = v.getData()
        if (!SPUtils.getInstance().getString("baseUrl","https://app.service.example:8443/").equals("https://app.service.example:8443/")){
            ToastUtils.showLong(data.toString())
        }
        return data
    }
    /**
     * Same flow as getCode, but the device id and the graphical code the user typed are sent
     * along; the same base-URL toast rule applies.
     */
    suspend fun getCodeV2(mobilePhone:String,purpose:String,deviceId:String,graphicalCode:String): Any? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        val v = services.getCodeV2(mobilePhone,purpose,deviceId,graphicalCode)
        val data = v.getData()
        if (!SPUtils.getInstance().getString("baseUrl","https://app.service.example:8443/").equals("https://app.service.example:8443/")){
            ToastUtils.showLong(data.toString())
        }
        return data
    }

    /**
     * The reply data is cast to a map and its "verificationCode" entry returned as a String. The
     * result is null when the data is null or the key is absent; data of any other shape makes the
     * cast throw.
     */
    suspend fun getGraphicalCode(deviceId:String,purpose:String): String? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var result  =  services.getGraphicalCode(deviceId,purpose)
        val data=result.getData() as Map<*,*>?
        return data?.get("verificationCode") as String?
    }

    /**
     * Checks a code for a phone number and purpose and returns nothing. Success means getData()
     * did not throw, and a rejected code reaches the caller as an exception.
     */
    suspend fun checkCode(code:String,mobilePhone:String,purpose:String) {

        val params =
            mapOf("mobilePhone" to mobilePhone, "verificationCode" to code,"purpose" to purpose)
        val v = Request.toRequestBody(params)
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
         services.checkCode(v).getData()
    }
    suspend fun changeConfig() {
    }

    /**
     * Loads the settings configuration for the user; null when the reply carries no data.
     */
    suspend fun refreshConfig( userId:String): SettingsConfig? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var  result = services.settingsConfig(userId)
        return  result.getData()
    }

    /**
     * Returns the city list for the given type, nation and province, passed through unchanged as
     * query values.
     */
    suspend fun getCity( type:String,  nation:String, province:String):List<CityEntity>?{
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var  result = services.getCity(  type,nation,province)
        return  result.getData()
    }
    suspend fun userCarInfo( userId:String): UserCarEntity? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var  result = services.userCarInfo(  userId)
        return  result.getData()
    }
    /**
     * Exchanges a refresh token for a new TokenEntity. The oldToken argument is sent under the key
     * "refreshToken" together with userId, clientType and deviceId. The client uses defaultConfig
     * like the other calls.
     */
    suspend fun refreshToken( userId:String,oldToken:String,clientType:String, deviceId:String): TokenEntity? {
        LogUtils.i("混淆", "refresh Token");
        val  map  =  mapOf("userId" to userId, "refreshToken" to oldToken, "clientType" to clientType, "deviceId" to deviceId)
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var  result = services.refreshToken(  Request.toRequestBody(map))
        return  result.getData()
    }
    suspend fun getOtherUserInfo( userId:String): UserInfo? {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        var  result = services.getOtherUserInfo(  userId)
        return  result.getData()
    }
    /**
     * Starts the download into outFile and suspends until the Downloader callback fires. A
     * non-null error in the callback resumes with that error. Otherwise the written file's MD5 is
     * recomputed and compared with md5, and a mismatch resumes with a generic Exception, so
     * callers only ever receive a file whose digest matched.
     */
    suspend fun downloadFile(url: String, md5:String, outFile:String):File = suspendCoroutine { continuation ->
        LogUtils.i("开始下载", url)
        val i = File(outFile)
        Downloader.download(DownloadTask(md5, url, i, 5))
            .subscribe { t, u ->
                LogUtils.i("下载完成", t, u)
                if (u != null) {
                    LogUtils.i("下载失败", u)
                    continuation.resumeWithException(u)
                } else {
                    // 下载完成后校验文件md5
                    if (FileUtils.getFileMD5ToString(File(outFile)).equals(md5,true)){
                        LogUtils.i("下载成功", outFile)
                        continuation.resume(File(outFile))
                    }else{
                        continuation.resumeWithException(Exception("Error"))
                    }
                }
            }
    }
    /**
     * Opens the URL and decodes the stream on the IO dispatcher. Any Exception, such as a
     * malformed URL or a network error, yields null. BitmapFactory.decodeStream also returns null
     * for bytes it cannot decode.
     */
    suspend fun downloadImageToBitMap(url:String): Bitmap? = withContext(Dispatchers.IO){
        var openStream: InputStream? = null
        try {
            openStream = URL(url).openStream()
            val bitmap = BitmapFactory.decodeStream(openStream)
            bitmap
        }catch (e:Exception ){
            null
        }finally {
            // The stream is closed whether decoding succeeded or not; it is still null if opening
            // the URL failed, hence the safe call.
            openStream?.close()
        }
    }
    /**
     * Sends the file as multipart/form-data: a part "file" carrying the raw bytes as
     * application/octet-stream under the file's name, plus a plain "fileName" field.
     * handlerWebSelectPhoto reads the url of the returned UploadFile.
     */
    suspend fun uploadFile(file: File): UploadFile? {
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("fileName", file.name)
            .build()
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)

        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        return services.uploadFile(body).getData()
    }
    /**
     * Unlike the other calls, this one starts from a blank Config and returns the service result
     * directly instead of unwrapping it with getData(). The response body is therefore parsed
     * straight into WechatAuthBean.
     */
    suspend fun wechatAuth( code:String, appId:String, appKey:String): WechatAuthBean {
        val config = Config()
        // Registers a Moshi converter built from the shared JsonUtil.moshi instance on this
        // config's Retrofit converter list.
        config.retrofitConfig.converterFactors.add( MoshiConverterFactory.create(JsonUtil.moshi))
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)
        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        return  services.authWechat(code = code, appId = appId, appKey = appKey)
    }
    /**
     * Posts the buried-point events wrapped under the key "list"; the reply is not unwrapped with
     * getData(), so its content is ignored.
     */
    suspend fun uploadEvents( events:List<PointEventVO>):Unit{

        val v = Request.toRequestBody(mapOf("list" to events))
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)

        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        services.uploadEvents(v)
    }
    /**
     * Serves a photo request from a web page. max is parsed from param["max"].toString(), so 3 or
     * "3" gives 3, while a missing value ("null") or "abc" fails to parse and falls back to 1.
     */
    suspend fun handlerWebSelectPhoto(activity:BaseActivity<*>, param: Map<String, Any?>): List<AcoPhoto>? {
        val action = param["action"]
        val max = try {
            param["max"].toString().toInt()
        } catch (_: Exception) {
            1
        }
        // "1" 从相册选择,否则拍照
        val cl = withContext(Dispatchers.Main){

            // action is an Any?, so only the String "1" matches and selects the album with up to
            // max images; any other value, including the number 1, takes a single photo.
            if (action =="1"){
                PhotoSelect.pickImages(activity, max).map {
                    val path = FilesUtil.copyUriToCacheFile(it, compress = true)?.absolutePath
                    AcoPhoto(uri=it,path = path, uploadUrl = path)
                }

            }else{
                // If takePhoto returns null, the block returns null and the elvis after
                // withContext makes the whole function return null.
                val uri = PhotoSelect.takePhoto(activity) ?: return@withContext null
                val path = FilesUtil.copyUriToCacheFile(uri, compress = true)?.absolutePath
                listOf(AcoPhoto(uri=uri,path = path,uploadUrl = path))
            }
        }?:return null
        // Photos whose cache copy failed (null path) are dropped. Each remaining photo is uploaded
        // in its own activity.async on the IO dispatcher, and awaitAll waits for all of them.
        // uploadUrl is replaced by the server url, or set to null when the upload returns no data.
        // If any upload throws, awaitAll rethrows.
        return cl.filter { it.path!=null }.map { photo ->
            activity.async({
                val body =  CustomModel.uploadFile(File(photo.path!!))
                photo.uploadUrl = body?.url
                return@async photo
            }, Dispatchers.IO)
        }.awaitAll()

    }
    /**
     * PIN counts as enabled only when pinEnable equals "1"; null data or any other value gives
     * false.
     */
    suspend fun isPinEnable( userId:String): Boolean {
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)

        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        val result = services.PIN(  userId).getData()
        return  result?.pinEnable == "1"
    }
     /**
      * Uses the application default config with the OkHttp authenticator cleared, so auth
      * challenges from this endpoint are not answered by it. The service takes lng before lat, the
      * reverse of this method's parameter order.
      */
     suspend fun geoLocation(
     lat:String,
    lng:String,
     language: String
    ):GeoLocation?{
        val config = ApplicationVM.buildDefaultConfig()
        config.okHttpConfig.authenticator = null
        Log.i("混淆","构造clazz之前"+  CustomServices::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆","构造Client"+ CustomServices::class.java.name)

        val clazz =  CustomServices::class.java
        val services = client.buildServices(clazz)
        Log.i("混淆","构造完毕"+  CustomServices::class.java.name)
        return services.geoLocation(lng,lat,language).getData()
    }

      /**
       * Same config as geoLocation; the safe call turns a null service result into null instead of
       * throwing.
       */
      suspend fun weather(code:String,cp:String,language: String):WeatherInfo?{
          val config = ApplicationVM.buildDefaultConfig()
          config.okHttpConfig.authenticator = null
          Log.i("混淆", "构造clazz之前" + CustomServices::class.java.name)
          val client = Http.buildClient(config)
          Log.i("混淆", "构造Client" + CustomServices::class.java.name)

          val clazz = CustomServices::class.java
          val services = client.buildServices(clazz)
          Log.i("混淆", "构造完毕" + CustomServices::class.java.name)
          return services.weather(code, cp, language)?.getData()
      }


}
