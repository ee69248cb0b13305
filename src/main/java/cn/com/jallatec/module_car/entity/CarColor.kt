/*
 * Colour record with id, name, icon and side view url, all nullable and defaulting to empty.
 */
package cn.com.jallatec.module_car.entity

data class CarColor constructor(
    var colorId:String?="",
    var colorName:String?="",
    var colorIcon:String?="",
    var sideViewUrl:String? ="",
)
