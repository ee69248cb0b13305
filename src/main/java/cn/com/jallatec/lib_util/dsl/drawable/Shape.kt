/*
 * Names four shape kinds; shape() starts from RECTANGLE by default.
 */
package cn.com.jallatec.lib_util.dsl.drawable

enum class Shape {
    RECTANGLE,
    OVAL,
    LINE,
    RING
}
