/*
 * Holds four per-corner radius values, each zero until set.
 */
package cn.com.jallatec.lib_util.dsl.drawable

class CornerRadius {
    var topLeft: Float = 0f
    var topRight: Float = 0f
    var bottomLeft: Float = 0f
    var bottomRight: Float = 0f
}
