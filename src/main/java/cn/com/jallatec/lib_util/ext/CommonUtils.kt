/*
 * A singleton of unrelated Android helpers: package and manifest lookups, input validators, number
 * and size formatters, URL query parsing, hashing, Base64 conversion and drawable tinting. Most
 * methods are independent and keep no state between calls. The exception is isFastDoubleClick,
 * which reads and writes the shared lastClickTime field on every call. The range helpers form one
 * chain: checkRange validates the "A~B" string with checkStringIsRange and checkNumber before
 * getRangeStringMin and getRangeStringMax parse it. URLRequest relies on TruncateUrlPage to
 * isolate the query part. Lookup failures are mostly caught and turned into null, false, "" or a
 * sign string.
 */
package cn.com.jallatec.lib_util.ext

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import androidx.core.graphics.drawable.DrawableCompat

import cn.com.jallatec.lib_util.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.roundToInt
import kotlin.reflect.KClass

object CommonUtils {
    /**
     * Time in epoch milliseconds of the last click that isFastDoubleClick accepted; it starts at
     * 0, so the first click is always accepted.
     */
    private var lastClickTime:Long = 0

    /**
     * 检查是否安装某应用
     */
    fun isAppInstalled(context: Context, packageName: String?):Boolean {
        var packageInfo: PackageInfo?
        try {
            // A null packageName fails the !! check and throws NullPointerException, which the
            // catch does not handle; only an unknown package yields false.
            packageInfo = context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }

        return packageInfo != null
    }

    fun getPackageInfo(context: Context, packageName: String?):PackageInfo? {
        try {
            return context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 校验车牌号
     */
    fun checkoutPlate(plate:String?):Boolean {
        // Accepts 1 to 20 ASCII letters or digits and nothing else, so spaces, dashes and
        // non-Latin characters fail.
        return plate != null && Pattern.compile("^[a-zA-Z0-9]{1,20}\$").matcher(plate).matches()
    }

    //===================================================================================

    /**
     * <T>  泛型参数，支持对象、接口、数组
     * reference 传入参数，即<T>类型
     */
    fun <T> checkNotNull(reference: T?):T? {
        // Unlike the Kotlin standard function of the same name, the return type stays nullable,
        // although a null is never returned.
        if (reference == null) {
            throw NullPointerException()
        } else {
            return reference
        }
    }

    /**
     * 获取设备ID
     */
    fun getDeviceId(context:Context):String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Concatenating with "" turns a null ANDROID_ID into the text "null", so the hash below
        // never sees a null.
        var androidId = "" + Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        // Both halves derive from one Int hash, the low half shifted left 32; a hash of 1 gives
        // "00000000-0000-0001-0000-000100000000".
        val deviceUuid = UUID(
            androidId.hashCode().toLong(),
            androidId.hashCode().toLong() shl 32
        )
        return deviceUuid.toString()
    }

    /**
     * 当值为空或小于0时，显示无效符号
     */
    fun getStringValue(context:Context, value:Int?):String {
        // Zero counts as valid and prints "0"; only null or negative values show the sign_invalid
        // string.
        return if (value == null || value.toInt() < 0) context.getString(R.string.sign_invalid) else value.toString()
    }

    /**
     * 当值为空或小于0时，显示无效符号
     */
    fun getStringValue(context:Context, value:Double?):String {
        // Whole numbers lose their fraction: 3.0 prints "3" while 2.5 stays "2.5".
        return if (value == null || value.toDouble() < 0) context.getString(R.string.sign_invalid) else if (value - Math.floor(value) == 0.0) Math.round(value).toString() else value.toString()
    }
    /**
     * 当值为空或小于0时，显示无效符号
     */
    fun getStringValue(context:Context, value:Float?):String {
        // Same rule for Float: 4.0f prints "4" and 1.25f prints "1.25".
        return if (value == null || value.toFloat() < 0.0) context.getString(R.string.sign_invalid) else if (value - Math.floor(value.toDouble()) == 0.0) value.roundToInt().toString() else value.toString()
    }

    fun powerValue(context:Context, value:Float?):String {
        // Both bounds are inclusive, so -99.9f and 99.9f are printed and 100f shows the invalid
        // sign.
        return if (value == null || value < -99.9f || value > 99.9f) {
            context.getString(R.string.sign_invalid)
        } else {
            value.toString()
        }
    }

    fun getDeviceWidth(context:Context):Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(dm)
        // Taking the smaller side gives the short edge of the screen whatever the current
        // orientation.
        return Math.min(dm.widthPixels, dm.heightPixels)
    }

    /**
     * 防止快速点击
     * @return true 快速点击， false 允许点击
     */
    fun isFastDoubleClick():Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Clicks 1 to 799 ms after the last accepted one are rejected without moving
        // lastClickTime, so the window counts from the accepted click. With an accepted click at
        // 1000, a click at 1500 returns true and one at 1900 returns false. A gap of 0 ms is
        // accepted.
        if (1 <= timeD && timeD < 800) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 使得图像染色
     */
    fun tintDrawable(drawable:Drawable, colors:ColorStateList?):Drawable {
        // mutate() is called first so the tint does not spread to other drawables loaded from the
        // same resource, which share state by default.
        val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    /**
     * 使得图像染色
     */
    fun tintDrawable(drawable:Drawable, color:Int):Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    /**
     * 在application节点读取数据
     */
    fun readMetaDataFromApplication(context:Context, key:String?):String? {
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Returns null both when the manifest has no meta-data block and when the key is
            // absent or not a string.
            return appInfo.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * @return 0 GPS已开启，1 GPS未开启，2 获取失败
     */
    fun isGPSOpen(context:Context):Int {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Codes: 0 when the GPS provider is enabled, 1 when it is disabled, 2 when any
            // exception is raised.
            return if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 0 else 1
        } catch (ignored: Exception) {
        }

        return 2
    }

    fun getChargeFullTime(time:Long):String {
        // Splits the value into quotient and remainder by 60 with two-digit padding: 125 gives
        // "02:05".
        return String.format("%02d:%02d", time / 60, time % 60)
    }

    fun checkString(value:String?):Boolean {
        return value != null && value.length > 0
    }

    fun checkList(list:List<*>?):Boolean {
        return list != null && !list.isEmpty()
    }

    /**
     * 流量单位转换
     */
    fun getFlowData(left:Float):ArrayList<String> {
        // The input unit is KB, because len 0 maps to "KB". Each division by 1024 moves up one
        // unit.
        var left = left
        val array = ArrayList<String>()
        var flowData = "0"
        var unit = "MB"
        var len = 0

        if (left > 0) {
            while (left >= 1024) {
                len++
                left /= 1024f
            }
            // Three significant digits are kept: values of 100 and above get no decimals, 10 to 99
            // one, below 10 two.
            flowData = if (left >= 100) {
                DecimalFormat("##0", DecimalFormatSymbols(Locale.ROOT)).format(left)
            } else if (left >= 10) {
                DecimalFormat("##0.0", DecimalFormatSymbols(Locale.ROOT)).format(left)
            } else {
                DecimalFormat("##0.00", DecimalFormatSymbols(Locale.ROOT)).format(left)
            }

            // Zero or negative input skips this block and returns ["0", "MB"].
            when (len) {
                0 -> unit = "KB"
                1 -> unit = "MB"
                2 -> unit = "GB"
                3 -> unit = "TB"
                4 -> unit = "PB"
            }
        }

        // A formatted value with no fraction is reduced to an integer string. 2048 becomes "2.00"
        // and then "2" with "MB"; 1536 stays "1.50" because 1.5 does not round to itself.
        array.add(if (flowData.toDouble() == Math.round(flowData.toDouble()).toDouble()) Math.round(flowData.toDouble()).toString() else flowData)
        array.add(unit)

        return array
    }

    fun URLRequest(URL: String): Map<String, String> {
        val mapRequest = HashMap<String, String>()

        val arrSplit: Array<String>
        var arrSplitEqual: Array<String>

        //截取问号后面的部分
        arrSplit = TruncateUrlPage(URL)?.split(regex = Regex("[&]"), limit = 0)?.toTypedArray()?: return mapRequest

        //分析参数
        for (strSplit in arrSplit) {
            // Only the first two pieces are used, so "a=b=c" maps a to b. A later duplicate key
            // overwrites the earlier one.
            arrSplitEqual = strSplit.split(regex = Regex("[=]"), limit = 0).toTypedArray()
            //解析出键值
            if (arrSplitEqual.size > 1) {
                //正确解析
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
            } else {
                //只有键没有值的情况
                if (arrSplitEqual[0] != "") {
                    // "?a=1&b" yields {a=1, b=""}; an empty piece from "&&" or a trailing "&" is
                    // skipped.
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }

    private fun TruncateUrlPage(strURL: String):String? {
        var strAllParam:String? = null
        val arrSplit: Array<String>?
        val strUrl = strURL.trim { it <= ' ' }

        // Only the text between the first and second "?" is kept; anything after a second "?" is
        // dropped.
        arrSplit = strUrl.split(regex = Regex("[?]"), limit = 0).toTypedArray()
        if (strUrl.length > 1) {
            if (arrSplit.size > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1]
                }
            }
        }

        return strAllParam
    }

    fun getAppMetaData(ctx: Context?, key: String?): String? {
        // TextUtils.isEmpty treats both null and "" as empty, so either returns null before the
        // package manager is queried.
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null
        }
        var resultData: String? = null
        try {
            val packageManager: PackageManager? = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    ctx.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo.metaData != null) {
                    resultData = applicationInfo.metaData.getString(key)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return resultData
    }

    fun checkRange(value:Any?, classType:KClass<*>, args:String): String {
        if (value != null) {
            try {
                // The runtime class must equal classType exactly, and the value's string form must
                // parse as a finite number. checkRange(5, Int::class, "0~10") returns "5", while
                // 11 or a Long 5 returns "--". Any exception also ends in "--".
                if (value::class == classType && checkStringIsRange(args) && checkNumber(value.toString())) {
                    val min = getRangeStringMin(args)
                    val max = getRangeStringMax(args)
                    if (min <= value.toString().toDouble() && value.toString().toDouble() <= max) {
                        return value.toString()
                    }
                }
            } catch (e : Exception) {
            }
        }
        return "--"
    }

    /**
     * 检查字符串是否是A~B的格式
     */
    fun checkStringIsRange(str: String): Boolean {
        // Requires exactly one "~" with a finite number on each side: "-5~5" passes, "1~2~3" and
        // "a~3" fail.
        val arrSplit = str.split(regex = Regex("[~]"), limit = 0).toTypedArray()
        if (arrSplit.size != 2) {
            return false
        }
        return checkNumber(arrSplit[0]) && checkNumber(arrSplit[1])
    }

    fun getRangeStringMin(str: String): Double {
        var min = 0.0
        val arrSplit = str.split(regex = Regex("[~]"), limit = 0).toTypedArray()
        // Assumes a valid range string; without a "~" or a number this throws, so checkRange only
        // calls it after checkStringIsRange.
        min = arrSplit[0].toDouble()

        return min
    }

    fun getRangeStringMax(str: String): Double {
        var max = 0.0
        val arrSplit = str.split(regex = Regex("[~]"), limit = 0).toTypedArray()
        max = arrSplit[1].toDouble()

        return max
    }

    /**
     * 检查字符串是不是数字
     */
    private fun checkNumber(number: String): Boolean {
        try {
            val ans = number.toDouble()
            if (ans == Double.POSITIVE_INFINITY || ans == Double.NEGATIVE_INFINITY || ans.isNaN()) {
                throw Exception("INFINITY or NaN")
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
    fun encryptionMD5(str: String):String {
        var md5 = StringBuffer()
        try {
            //得到一个MD5的转换器（如果想要SHA1参数换成”SHA1”）
            var  digest = MessageDigest.getInstance("MD5")
            //输入的字符串转换成字节数组
            digest.reset()
            // Kotlin's toByteArray encodes in UTF-8, so the digest is of the UTF-8 bytes.
            digest.update(str.toByteArray())
            digest.run {
                //字节数组转换为 MD5 的16位 值
                //转换并返回结果，也是字节数组，包含16个元素
                val byteArray = digest()
                //字符数组转换成字符串返回
                for (i in byteArray.indices) {
                    // Bytes under 0x10 give one hex digit and are padded with "0", so the result
                    // is always 32 lowercase hex characters. It is an empty string if MD5 is
                    // unavailable.
                    if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                        //与运算
                        md5.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                    } else
                        md5.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e:NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5.toString()

    }
    /**
     * 手机号验证
     */
    fun isMobileNO(mobiles:String):Boolean {
        // Strings of two characters or fewer are rejected before the prefix is read.
        if (mobiles.length > 2) {
            var arImg = mobiles.substring(0,2)
            var pattern:String
            when(arImg) {
                "60" -> pattern = "^[0-9]{11,12}$" //60 开头，共11-12位
                "66" -> pattern = "^[0-9]{12}$"//66 开头，共12位
                else -> pattern = "^[0-9]{9,12}$"//其他号码，共9-12位
            }
            // All three patterns allow digits only, so "+", spaces or dashes make the number fail.
            return if (TextUtils.isEmpty(mobiles)) false else mobiles.matches(Regex(pattern))
        }
        return false
    }

    /**
     * 密码长度8到12位字母+数字组合
     */
    fun isValPwd(password:String):Boolean {
        if (TextUtils.isEmpty(password)) {
            return false
        }
        // The two lookaheads reject all-digit and all-letter strings, so "abcd1234" passes while
        // "12345678" and "abcdefgh" fail.
        var patternPWD = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,12}\$"
        return password.matches(Regex(patternPWD))
    }

    /**
     * 昵称正则表达式
     * @return boolean
     */
    fun isNickName(source: String?):Boolean {
        val regExp =
            "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"

        var p = Pattern.compile(regExp)
        var m = p.matcher(source)
        var result = m.find()

        // true means no character from the set above was found anywhere in the text.
        return !result

    }

    /**
     * 判断栈顶的Activity是否为指定的类，是则返回true
     * @param context
     * @param className
     * @return boolean
     */
    public fun isActivityTop(context:Context, className:String):Boolean {
        var am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares the fully qualified class name of the top activity of the first task returned.
        // An empty task list or a null topActivity throws.
        var cn = am.getRunningTasks(1).get(0).topActivity
        var name = cn!!.className
        return name == className
    }


    //判断当前应用是否是debug状态
    fun isApkDebugable(context: Context): Boolean {
        try {
            val info: ApplicationInfo = context.getApplicationInfo()
            // Reads the debuggable bit that the build sets in the manifest, not a runtime setting.
            return if (info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                true
            } else false
        } catch (e: java.lang.Exception) {
        }
        return false
    }

    fun sendReceiver(context: Context, action: String?){
        // The intent carries only the action, with no extras or target package.
        val intent = Intent()
        intent.action = action
        context.sendBroadcast(intent)
    }

    /**
     * 获取应用签名SHA1值
     */
    fun getSHA1(context: Context): String{
        try {
            // GET_SIGNING_CERTIFICATES and signingInfo need Android 9 (API 28) or later.
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)

            val signers = info!!.signingInfo?.apkContentsSigners
            if (signers.isNullOrEmpty()) {
                Log.e("getSHA1", "No signatures found for package")
                return ""
            }

            // Only the first signer is hashed, even if the package has several.
            val cert = signers[0].toByteArray()

            @Suppress("NAME_SHADOWING") val md = MessageDigest.getInstance("SHA1")

            val publicKey = md.digest(cert)

            @Suppress("NAME_SHADOWING") val hexString = StringBuffer()

            for (byte in publicKey) {
                val appendString = Integer.toHexString(0xFF and byte.toInt())
                    .uppercase(Locale.ROOT)

                // Each byte becomes two uppercase hex digits followed by ":", so bytes 0x0A and
                // 0xFF give "0A:FF:".
                if (appendString.length == 1) hexString.append("0");

                hexString.append(appendString)
                hexString.append(":")
            }

            val result = hexString.toString()

            // Drops the trailing colon left by the loop.
            return result.substring(0, result.length - 1)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取当前项目名
     */
    fun getProjectName(context: Context): String {
        return try {
            context.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 将String转化为Int
     */
    fun convert2Int(value: String):Int {
        return try {
            // Any text that is not a plain integer, such as "12a" or "", returns 0, the same as a
            // real "0".
            Integer.parseInt(value);
        } catch (e: NumberFormatException) {
            0;
        }
    }

    /**
     * 将文件转为Base64
     */
    @Throws(IOException::class)
    fun encryptionBase64(file: File):String {
        val inputFile = FileInputStream(file)
        // The buffer is sized from the file length converted to Int and filled with a single read
        // call.
        val buffer = ByteArray(file.length().toInt())
        inputFile.read(buffer)
        inputFile.close()

        // NO_WRAP keeps the output on one line without line breaks.
        return Base64.encodeToString(buffer, Base64.NO_WRAP)
    }

    /**
     * 将Base64转化为Bitmap
     */
    fun decodeBase64(base64: String): Bitmap? {
        // Drops everything up to the first comma, so a data-URL prefix ending in "base64," is
        // removed. Text without a comma is used as is.
        var str = base64.substringAfter(',')
        val decodedString = Base64.decode(str, Base64.DEFAULT)
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * 将字节数转换为带单位的文件大小字符串
     */
    fun setSize(size: Float):String {
        //  定义文件大小的单位：1GB, 1MB, 1KB, 1B
        val GB = 1024 * 1024 * 1024//定义GB的计算常量
        // These thresholds are powers of 1024, not 1000.
        val MB = 1024 * 1024//定义MB的计算常量
        val KB = 1024//定义KB的计算常量
        val df = DecimalFormat("0.00");//格式化小数
        val resultSize: String
        // 1536 gives "1.50KB", 3145728 gives "3MB" with no decimals, and values below 1024 print
        // the raw float, so 512 gives "512.0B".
        if (size / GB >= 1) {
            //如果当前Byte的值大于等于1GB
            resultSize = df.format(size / GB) + "GB"
        } else if (size / MB >= 1) {
            //如果当前Byte的值大于等于1MB
            resultSize = DecimalFormat("0").format(size / MB) + "MB"
        } else if (size / KB >= 1) {
            //如果当前Byte的值大于等于1KB
            resultSize = df.format(size / KB) + "KB"
        } else {
            resultSize = size.toString() + "B"
        }
        return resultSize
    }
}
