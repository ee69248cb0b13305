/*
 * Formats numbers as fixed-decimal strings and as metre or kilometre distance labels, and scales
 * coordinate strings by 3600000 in either direction. The distance formatters rely on
 * decimalFormat, which formats using the default locale.
 */
package cn.com.jallatec.lib_util.ext

/**
 * @param count 默认为2，保留两位小数
 *  这种写法：val num1 = 2.345678
 *           println(num1.decimalFormat())
 *  num1.decimalFormat()等价于decimalFormat(num1)，就是把num1当作参数传进去
 */
fun Int?.decimalFormat(count: Int? = 2): String {
    // A null receiver is formatted as zero.
    return String.format("%.${count}f", this?.toFloat() ?: 0f)
}

fun Float?.decimalFormat(count: Int? = 2): String {
    return String.format("%.${count}f", this ?: 0f)
}

fun Double?.decimalFormat(count: Int? = 2): String {
    return String.format("%.${count}f", this ?: 0.0)
}

/**
 * 距离格式化
 */
fun Int.formatDistance(): String {
    if (this == 0) return "0m"
    return if (this < 100) {
        "${this}m"
    } else if (this in 100..999) {
        "${this}m"
    } else if (this in 1000..9999) {
        (this.div(1000f)).decimalFormat() + "km"
    } else if (this in 10000..99999) {
        // Values from 1000 to 99999 are divided by 1000f and keep two decimals, so 1234 gives
        // 1.23km. Anything larger uses Int division, which truncates, so 123456 gives 123km.
        this.div(1000f).decimalFormat() + "km"
    } else "${this.div(1000)}km"
}

/**
 * 距离格式化
 */
fun Double.formatDistance(): String {
    if (this == 0.0) return "0m"
    return if (this < 100) {
        "${this}m"
    } else if (this >= 100.0 && this < 1000.0) {
        "${this}m"
    } else if (this >= 1000.0 && this < 10000.0) {
        (this.div(1000f)).decimalFormat() + "km"
    } else if (this >= 10000.0 && this < 100000.0) {
        this.div(1000f).decimalFormat() + "km"
    } else "${this.div(1000)}km"
}

/**
 * 位置格式修改
 */
fun String.toTspLocation(): String{
    // The result is multiplied and then truncated toward zero, so "1.5" becomes "5400000". A
    // non-numeric string throws NumberFormatException.
    return (this.toDouble() * 3600000).toLong().toString()
}

fun String.fromTspLocation(): String{
    return (this.toDouble() / 3600000.0).toString()
}
