/*
 * Immutable pair of two required strings: a package URL and its MD5 value.
 */
package cn.com.jallatec.module_car.entity

data class ThemeEntity(
    val packageMd5:String,
    val packageUrl:String
)
