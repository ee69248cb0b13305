/*
 * Holds optional start, center and end colors, each null until set.
 */
package cn.com.jallatec.lib_util.dsl.drawable

class ColorScope {
    var start: Int? = null
    var center: Int? = null
    var end: Int? = null
}
