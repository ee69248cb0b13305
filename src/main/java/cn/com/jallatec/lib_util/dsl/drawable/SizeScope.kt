package cn.com.jallatec.lib_util.dsl.drawable

/**
 * Intrinsic size of a shape drawable, in pixels.
 */
class SizeScope {
    var width: Int = 0
    var height: Int = 0
}
