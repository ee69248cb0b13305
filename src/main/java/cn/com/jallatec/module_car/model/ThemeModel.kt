/*
 * Resolves, downloads and publishes per-vehicle color themes as unpacked resource folders under
 * the external cache directory. A theme is looked up as a local folder named modelCode-colorId; if
 * none is found, its zip package is fetched from the server, unpacked there and the zip removed.
 * setColor and init both publish the result as a (vin, ThemeVO) pair through one shared state
 * flow, which currentTheme reads back only for the matching vin.
 */
package cn.com.jallatec.module_car.model

import android.text.TextUtils
import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.lib_location.MyContext
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.CarColor
import cn.com.jallatec.module_car.entity.ThemeVO
import cn.com.jallatec.module_car.http.HttpService

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ZipUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * 主题：本地存储 用户配置依据 VIN，资源使用配置信息
 */
class ThemeModel private constructor() {

    companion object {
        /**
         * Lazily created under a lock, so every caller shares one instance and therefore one theme
         * state.
         */
        val instance: ThemeModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ThemeModel() }
    }

    // vin to themeBean
    private val _themeState: MutableStateFlow<Pair<String, ThemeVO>> = MutableStateFlow("" to ThemeVO(""))
    /**
     * Read-only view of the same flow, so collectors cannot emit; only this class changes the
     * theme.
     */
    val themeState : Flow<Pair<String, ThemeVO>> by lazy { _themeState }
    val THEME_FILE: String
        get() = MyContext.context().externalCacheDir?.path + "/theme"

    /**
     * 切换颜色
     * @param vin 车的vin码
     * @param colorId  颜色id
     */
    suspend fun setColor(vin: String, colorId: String, modeCode: String) {
        // Local folder first, then download; if both give null the exception stops before the
        // server is told of a color whose resources are missing.
        val result = findColorResource("$modeCode-$colorId") ?: downThemFromNet(colorId, modeCode) ?: throw Exception("Color switch failed")
        // 上传后 生效
        val params = linkedMapOf("vin" to vin, "colorId" to colorId)
        Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("混淆", "构造完毕" + HttpService::class.java.name)
        // The state is emitted only after this call returns, so the new theme appears after the
        // change request completes.
        service.changeColor(Request.toRequestBody(params)).getData()
        // 更新
        _themeState.emit(vin to result)
    }



    /**
     * 初始化颜色
     */
    suspend fun init(vin: String, colorId: String, modelCode: String) {
        LogUtils.i("初始化颜色")
        // Unlike setColor, a missing theme falls back to an empty ThemeVO instead of throwing.
        val result = findColorResource("$modelCode-$colorId") ?: downThemFromNet(colorId, modelCode) ?: ThemeVO("")
        // If the state already belongs to this vin, it is kept, so init does not overwrite a theme
        // already published for that vehicle.
        if(_themeState.value.first == vin){
            return
        }
        // 更新
        _themeState.emit(vin to result)
    }


    private fun queryColor(vin: String): String = SPUtils.getInstance("USER_CONFIG").getString("THEME_" + vin)


    suspend fun colorList(vin:String): List<CarColor>? {
        Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("混淆", "构造完毕" + HttpService::class.java.name)
        return service.colorList(vin).getData()
    }


    /**
     * 本地是否有指定颜色的资源
     */
    private fun findColorResource(colorId: String): ThemeVO? {
        val file = File(THEME_FILE +"/"+colorId)
        // A missing path, a plain file or an empty folder counts as no local resource, making the
        // caller fall back to downloading.
        if (!file.exists() || !file.isDirectory||file.listFiles().size<1){
            return null
        }
        return ThemeVO(colorId).apply { path = file.path }
    }

    /**
     * 当前主题
     */
    fun currentTheme(vin: String) = if (_themeState.value.first == vin) _themeState.value.second else null

    suspend fun downThemFromNet(colorId: String, modelCode: String) : ThemeVO? {
        Log.i("混淆", "构造clazz之前" + HttpService::class.java.name)
        val client = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client" + HttpService::class.java.name)
        val http = client.buildServices(HttpService::class.java)
        Log.i("混淆", "构造完毕" + HttpService::class.java.name)
        val data = http.themeResource(colorId, modelCode).getData() ?: return null
        // Both a URL and an MD5 are required; without either, no download is attempted.
        if (TextUtils.isEmpty(data.packageUrl) || TextUtils.isEmpty(data.packageMd5)) {
            return null;
        }
        // For modelCode "A1" and colorId "7", the zip is saved as THEME_FILE/A1-7.zip and unpacked
        // into THEME_FILE/A1-7.
        val downPathZip = CustomModel.downloadFile(data.packageUrl!!, data.packageMd5!!, "$THEME_FILE/$modelCode-$colorId.zip")
        val savePath = "$THEME_FILE/$modelCode-$colorId"
        // Clearing the old folder keeps files from an earlier package from mixing with the new
        // one.
        if (File(savePath).exists()){
            File(savePath).deleteRecursively()
        }
        // Unzipping and deleting run on the IO dispatcher; the block yields the target folder.
        val unzipFile = withContext(Dispatchers.IO) {
            ZipUtils.unzipFile(downPathZip, File(savePath))
            // 删除
            downPathZip.delete()
            File(savePath)
        }
        return ThemeVO(colorId).apply { path = unzipFile.path }
    }
}
