/*
 * Holds one address as mutable nullable strings, each defaulting to empty so a no-argument
 * instance works; isDefault is a String, not a Boolean.
 */
package cn.com.jallatec.module_base.entity

data class ShippingAddress(
    var address:String? = "",
    var cityId:String? = "",
    var cityName:String? = "",
    var countryId:String? = "",
    var countryName:String? = "",
    var id:String? = "",
    var isDefault:String? = "",
    var provinceId:String? = "",
    var provinceName:String? = "",
    var receiverMobile:String? = "",
    var receiverName:String? = ""
) {
}
