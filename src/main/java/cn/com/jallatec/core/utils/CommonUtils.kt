/*
 * Bundles stateless app helpers: package lookups, input checks, number and size formatting, URL
 * query parsing, hashing and a double-click guard. Display formatters return the string resource
 * sign_invalid when a value is null or out of range. Package-manager lookups catch
 * NameNotFoundException and fall back to null or an empty string. checkRange chains
 * checkStringIsRange, checkNumber and the two range getters, and URLRequest relies on
 * TruncateUrlPage to isolate the query. The only shared state is lastClickTime, which
 * isFastDoubleClick reads and writes.
 */
package cn.com.jallatec.core.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.graphics.drawable.DrawableCompat

import cn.com.jallatec.core.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass

object CommonUtils {
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; 0 until the first
     * call.
     */
    private var lastClickTime: Long = 0

    /**
     * Returns false when the package manager throws NameNotFoundException; a null packageName
     * throws NullPointerException at the !! before any lookup.
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        var packageInfo: PackageInfo?
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }


    /**
     * Same lookup as isAppInstalled, but returns the PackageInfo itself, or null when the package
     * is not found.
     */
    fun getPackageInfo(context: Context, packageName: String?): PackageInfo? {
        var packageInfo: PackageInfo?
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo
    }

    /**
     * 车牌控制1..20位英文、数字
     *
     * @param plate 车牌
     */
    fun checkoutPlate(plate: String?): Boolean {
        // Accepts only 1 to 20 ASCII letters or digits, so "AB123" passes while "AB-123", "" and
        // any non-ASCII character fail.
        val p = Pattern.compile("^[a-zA-Z0-9]{1,20}$")
        val m = p.matcher(plate)
        return m.matches()
    }

    /**
     * Returns the reference unchanged when non-null; otherwise throws a NullPointerException with
     * no message.
     */
    fun <T> checkNotNull(reference: T?): T {
        return reference ?: throw NullPointerException()
    }

    /**
     * 获取设备唯一id
     */
    fun getDeviceId(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // String concatenation turns a null ANDROID_ID into the text "null", so the UUID below is
        // still built.
        val tmDevice: String = "" + Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Both UUID halves come from the same hashCode, so the result is fixed for a given
        // ANDROID_ID but carries only 32 bits of variation.
        val uuid =
            UUID(tmDevice.hashCode().toLong(), tmDevice.hashCode().toLong() shl 32).toString()
        return uuid
    }

    /**
     * Zero and positive values are printed as-is; null or negative values give the sign_invalid
     * resource string.
     */
    fun getStringValue(context: Context, value: Int?): String {
        if (value != null && value >= 0) {
            return value.toString()
        }
        return context.getString(R.string.sign_invalid)
    }

    fun getStringValue(context: Context, value: Double?): String {
        if (value != null && value >= 0) {
            // Whole numbers drop their fraction, so 3.0 gives "3" while 3.5 gives "3.5"; null or
            // negative values give sign_invalid.
            return if (value - Math.floor(value) == 0.0) {
                "${Math.round(value)}"
            } else {
                "$value"
            }
        }
        return context.getString(R.string.sign_invalid)
    }

    fun getStringValue(context: Context, value: Float?): String {
        if (value != null && value >= 0) {
            // Same rule as the Double overload, so 2.0f gives "2" and 2.25f gives "2.25".
            return if (value - Math.floor(value.toDouble()) == 0.0) {
                "${value.roundToInt()}"
            } else {
                "$value"
            }
        }
        return context.getString(R.string.sign_invalid)
    }

    fun powerValue(context: Context, value: Float?): String {
        // Both bounds are inclusive, so 99.9f prints "99.9" while 100f or null gives sign_invalid.
        if (value != null && value >= -99.9f && value <= 99.9f) {
            return value.toString()
        }
        return context.getString(R.string.sign_invalid)
    }

    /**
     * 获取设备宽度
     */
    fun getDeviceWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Taking the smaller side returns the short edge of the display in either orientation.
        return min(dm.widthPixels, dm.heightPixels)
    }

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A click 1 to 799 ms after the last accepted one counts as a double click. It returns
        // early without updating lastClickTime, so the window keeps running from the accepted
        // click.
        if (1 <= timeD && timeD < 800) {
            return true
        }
        // Only accepted clicks reach this line, including a click in the same millisecond
        // (difference 0).
        lastClickTime = time
        return false
    }

    fun tintDrawable(drawable: Drawable, colors: ColorStateList?): Drawable {
        var tempDrawable = drawable
        // mutate stops the tint from spreading to other drawables that share this drawable's
        // state. Callers must use the returned wrapped drawable, not the original.
        tempDrawable = DrawableCompat.wrap(tempDrawable.mutate())
        DrawableCompat.setTintList(tempDrawable, colors)
        return tempDrawable
    }

    fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        var tempDrawable = drawable
        tempDrawable = DrawableCompat.wrap(tempDrawable.mutate())
        DrawableCompat.setTint(tempDrawable, color)
        return tempDrawable
    }

    /**
     * Reads a string meta-data entry from this app's own manifest; returns null when the key is
     * absent or on NameNotFoundException.
     */
    fun readMetaDataFromApplication(context: Context, metaDataKey: String?): String? {
        var value: String? = null
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the entry holds a non-string type such as an
            // integer.
            value = applicationInfo.metaData?.getString(metaDataKey)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value;
    }

    /**
     * 检查GPS是否打开
     *
     * @return 0 已打开，1 未打开，2 获取失败
     */
    fun isGPSOpen(context: Context): Int {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager;
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            return if (gps) {
                0
            } else {
                1
            }
        } catch (e: Exception) {
            // Any failure, such as a missing location service, is reported as 2 rather than
            // thrown.
            return 2;
        }
    }

    /**
     * 获取充电满电时间
     */
    fun getChargeFullTime(chargeTime: Long): String {
        // Splits the count by 60 with zero padding, so 125 gives "02:05".
        return String.format("%02d:%02d", chargeTime / 60, chargeTime % 60)
    }

    /**
     * 判断字符串是否为空
     */
    fun checkString(string: String?): Boolean {
        // Whitespace-only strings count as non-empty and return true.
        return string != null && string.isNotEmpty()
    }

    /**
     * 判断listInfo 是否为空
     */
    fun checkList(arrayLost: List<*>?): Boolean {
        return arrayLost != null && arrayLost.isNotEmpty()
    }


    /**
     * Input is taken in KB: each division by 1024 moves one unit up. The result is a two-element
     * list of number text and unit. For example, 1536 gives ["1.50", "MB"] and 2048 gives ["2",
     * "MB"]. Input of zero or below gives ["0", "MB"].
     */
    fun getFlowData(byteNum: Float): ArrayList<String> {
        var byteNum = byteNum
        val arrayList = ArrayList<String>()
        val fixedPointNum: String
        var level = "MB"
        if (byteNum > 0) {
            var i = 0
            while (byteNum >= 1024) {
                i++
                byteNum /= 1024f
            }

            // Precision shrinks as the value grows: 0 decimals from 100 up, 1 decimal from 10 up,
            // 2 below 10. The total stays near three significant digits.
            if (byteNum >= 100) {
                val startNumDecimalFormat = DecimalFormat("##0")
                fixedPointNum = startNumDecimalFormat.format(byteNum.toDouble())
            } else if (byteNum >= 10) {
                val startNumDecimalFormat = DecimalFormat("##0.0")
                fixedPointNum = startNumDecimalFormat.format(byteNum.toDouble())
            } else {
                val startNumDecimalFormat = DecimalFormat("##0.00")
                fixedPointNum = startNumDecimalFormat.format(byteNum.toDouble())
            }
            // When i is above 4, level keeps its initial "MB".
            when (i) {
                0 -> level = "KB"
                1 -> level = "MB"
                2 -> level = "GB"
                3 -> level = "TB"
                4 -> level = "PB"
                else -> {}
            }
        } else {
            fixedPointNum = "0"
        }
        // Parsing with the default-locale NumberFormat matches the default-locale DecimalFormat
        // output above. A formatted value that is whole, like "2.00", is then shortened to "2".
        val data = NumberFormat.getInstance().parse(fixedPointNum).toDouble()
        arrayList.add(if (Math.round(data) - data == 0.0) java.lang.String.valueOf(Math.round(data)) else fixedPointNum)
        arrayList.add(level)
        return arrayList
    }


    /**
     * 根据url协议得到参数
     */
    fun URLRequest(URL: String): Map<String, String> {
        //解析url请求参数,正则表达式判定
        val param: MutableMap<String, String> = HashMap()
        var value: String
        var key: String
        // Only the text between the first and second '?' is parsed. A null result (no query)
        // returns an empty map.
        val url: String? = TruncateUrlPage(URL)
        if (url != null) {
            for (item in url.split("[&]".toRegex()).toTypedArray()) {
                val arrTemp = item.split("[=]".toRegex()).toTypedArray()
                // Pairs split on every '=', so "a=1=2" keeps only "1". A later duplicate key
                // overwrites the earlier one, and "=z" stores "z" under the empty key.
                if (arrTemp.size>1) {
                    key = arrTemp[0]
                    value = arrTemp[1]
                    param[key] = value
                }else if ( arrTemp[0] != ""){
                    key = arrTemp[0]
                    value = ""
                    param[key] = value
                }
            }
        }
        return param
    }


    private fun TruncateUrlPage(strURL: String): String? {
        var strURL = strURL
        val arrSplit: Array<String>

        // Strips leading and trailing spaces and control characters before splitting.
        strURL = strURL.trim { it <= ' ' }

        // Kotlin's split keeps trailing empty parts, so "page?" yields an empty query string
        // rather than null.
        arrSplit = strURL.split("[?]".toRegex()).toTypedArray()
        if (strURL.length > 1) {
            if (arrSplit.size > 1) {
                if (arrSplit[1] != null) {
                    return arrSplit[1]
                }
            }
        }

        return null
    }

    /**
     * Same result as readMetaDataFromApplication, but also returns null for a null context or an
     * empty key without touching the package manager.
     */
    fun getAppMetaData(ctx: Context?, key: String?): String? {
        var resultData: String? = null
        if (ctx != null && !TextUtils.isEmpty(key)) {
            try {
                ctx.packageManager?.run {
                    getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).run {
                        metaData?.run {
                            resultData = getString(key)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return resultData
    }

    fun checkRange(value: Any?, classType: KClass<out Any>, args: String): String {
        return try {
            if (value != null) {
                // The class must match exactly, so an Int value against Long::class, or a
                // subclass, yields "--".
                if (value::class == classType) {
                    // Example: checkRange(5, Int::class, "0~10") returns "5", while "0~4" or
                    // "0-10" returns "--". Both bounds are inclusive.
                    if (checkStringIsRange(args) && checkNumber(value.toString())) {
                        val min: Double = getRangeStringMin(args)
                        val max: Double = getRangeStringMax(args)
                        val data: Double = value.toString().toDouble()
                        if (min <= data && data <= max) {
                            value.toString()
                        } else {
                            "--"
                        }
                    } else {
                        "--"
                    }
                } else {
                    "--"
                }
            } else {
                "--"
            }
            /*
        如果你是正常值 则直接返回本身
        不是正常值 或者 超出范围 返回默认值
         */
        } catch (e: Exception) {
            "--"
        }
    }

    /**
     * Needs exactly one '~' with a finite number on each side. "-5~5" passes, while "1~2~3" and
     * "a~2" fail.
     */
    fun checkStringIsRange(str: String): Boolean {
        val splitString = str.split("~".toRegex()).toTypedArray()
        if (splitString.size != 2) {
            return false
        } else {
            val minString = splitString[0]
            val maxString = splitString[1]
            return checkNumber(minString) && checkNumber(maxString)
        }
    }

    fun getRangeStringMin(str: String): Double {
        val splitString = str.split("~".toRegex()).toTypedArray()
        return splitString[0].toDouble()
    }

    fun getRangeStringMax(str: String): Double {
        val splitString = str.split("~".toRegex()).toTypedArray()
        return splitString[1].toDouble()
    }

    /*
    true 是正常 false是非法
     */
    private fun checkNumber(number: String): Boolean {
        return try {
            val data = number.toDouble()
            // Text that parses to Infinity or NaN (such as "NaN") is rejected through require's
            // exception, which the catch turns into false.
            require(!(data == Double.POSITIVE_INFINITY || data == Double.NEGATIVE_INFINITY || data.isNaN())) { "INFINITY or NaN" }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * MD5 加密
     */
    fun encryptionMD5(str: String): String {
        val strBuffer = StringBuffer()
        try {
            // Hashes the UTF-8 bytes of str and returns 32 lowercase hex characters, or an empty
            // string if MD5 is unavailable.
            val md5 = MessageDigest.getInstance("MD5")
            md5.reset()
            md5.update(str.toByteArray())
            val temp = md5.digest()
            for (value in temp) {
                // Single-digit hex bytes get a leading "0" so each byte always takes two
                // characters.
                if (Integer.toHexString(0xFF and value.toInt()).length == 1) {
                    strBuffer.append("0").append(Integer.toHexString(0xFF and value.toInt()))
                } else {
                    strBuffer.append(Integer.toHexString(0xFF and value.toInt()))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return strBuffer.toString()
    }

    /**
     * 验证手机格式
     */
    fun isMobileNO(mobiles: String): Boolean {
        if (mobiles.length > 2) {
            val region = mobiles.substring(0, 2)
            // The first two characters select the rule, and the whole string, prefix included,
            // must be digits. Prefix "60" needs 11 to 12 digits, "66" exactly 12, and any other
            // prefix 9 to 12.
            val telRegex =
                when (region) {
                    "60" -> "^[0-9]{11,12}$"//判断国家
                    "66" -> "^[0-9]{12}$"
                    else -> "^[0-9]{9,12}$"
                }
            return if (TextUtils.isEmpty(mobiles)) false else mobiles.matches(telRegex.toRegex())
        } else return false
    }

    /***
     * 验证密码是否有效
     */
    fun isValPwd(password: String): Boolean {
        // The lookaheads reject all-digit and all-letter strings, so "abcd1234" passes while
        // "12345678" and "abcdefgh" fail.
        val str = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$";//数字和字母的组合，长度为8-12的任意字符
        return if (TextUtils.isEmpty(password)) false else password.matches(str.toRegex())
    }

    /***
     * 验证昵称是否有效
     */


    fun isNickName(source: String?): Boolean {
        // Returns true only when none of these ASCII or full-width punctuation symbols appear
        // anywhere in source.
        val pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = pattern.matcher(source)
        return !m.find()
    }

    /**
     * 判断当前activity 是否在前台
     */
    fun isActivityTop(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks only at the most recent task and compares the fully qualified class name of its
        // top activity.
        val runningTaskInfo = activityManager.getRunningTasks(1)
        val taskActivityInfo = runningTaskInfo[0].topActivity
        return taskActivityInfo!!.className == className
    }

    /**
     * 判断是否为debug版本
     */
    fun isApkDebugable(context: Context): Boolean {
        try {
            val info = context.applicationInfo
            // Tests the FLAG_DEBUGGABLE bit of the running app's own ApplicationInfo flags.
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
        }
        return false
    }

    fun sendReceiver(context: Context, action: String?) {
        val intent = Intent()
        // The intent carries only an action, with no extras or target component.
        intent.action = action
        context.sendBroadcast(intent)
    }

    /**
     * 获取签名的 sha1
     */
    fun getSHA1(context: Context): String? {
        try {
            //通过包管理器获得指定包名包含签名的包信息
            @SuppressLint("PackageManagerGetSignatures")
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            //通过返回的包信息获得签名数组
            val signatures = packageInfo.signatures!![0]
            //通过消息摘要对象
            val digest = MessageDigest.getInstance("SHA1")
            //把签名转换为byte类型的数据并更新摘要
            digest.update(signatures.toByteArray())
            //获得摘要
            val bytes = digest.digest()
            val stringBuffer = StringBuffer()
            for (b in bytes) {
                // Each digest byte becomes two uppercase hex digits followed by ":", as in "0A:".
                var signStr = Integer.toHexString(b.toInt() and 0xFF).uppercase(Locale.US)
                if (signStr.length == 1) {
                    stringBuffer.append("0")
                }
                stringBuffer.append(signStr).append(":")
            }
            //自定义一个字符串把之前的字符串的最后一位去掉
            val result = stringBuffer.toString()
            // Drops the trailing colon, giving 20 pairs and 59 characters for SHA1. Only the first
            // signature is hashed.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        //如果没有找到则返回""字符串
        return ""
    }

    /**
     * 获取项目名称
     */
    fun getProjectName(context: Context): String {
        try {
            val projectName =
                context.packageName
            // Returns the app's package name.
            return projectName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 字符串装Int
     */
    fun convert2Int(text: String): Int {
        // Any text that is not an in-range Int, such as "1.5", "" or "99999999999", yields 0.
        return try {
            text.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * file 转Base64
     */
    @Throws(IOException::class)
    fun encryptionBase64(file: File): String {
        val fis = FileInputStream(file)
        // The whole file is read into one buffer and encoded with NO_WRAP, so the Base64 output
        // has no line breaks.
        val buffer = ByteArray(file.length().toInt())
        fis.read(buffer)
        fis.close()
        return Base64.encodeToString(buffer, Base64.NO_WRAP)
    }

    /**
     * 单位转换
     */
    fun setSize(size: Float): String? {
        val sizeFormat = DecimalFormat("0.00")
        // Input is in bytes and units step by 1024. For example, 1536 gives "1.50KB" and 5000000
        // gives "5MB".
        var tempSize = size / (1024 * 1024 * 1024)
        var result: String? = ""
        if (tempSize >= 1) {
            result = sizeFormat.format(tempSize)
            result = "${result}GB"
        } else {
            tempSize = size / (1024 * 1024)
            if (tempSize >= 1) {
                // Only the MB branch drops decimals; GB and KB keep two. The formatter is new on
                // each call, so this change does not carry over.
                sizeFormat.applyPattern("0")
                result = sizeFormat.format(tempSize)
                result = "${result}MB"
            } else {
                tempSize = size / 1024
                if (tempSize >= 1) {
                    result = sizeFormat.format(tempSize)
                    result = "${result}KB"
                } else {
                    // Values under 1024 keep the Float's own text, so 512 gives "512.0B".
                    result = "${size}B"
                }
            }
        }
        return result
    }
}
