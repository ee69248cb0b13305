/*
 * Mutable holder for shop fields, all nullable and null by default; joinInTime is the one Long,
 * and labelList holds untyped elements.
 */
package cn.com.jallatec.module_base.entity

data class ShopDetail(
    var announcement:String?= null,
    var joinInTime:Long?= null,
    var labelList:List<Any>?= null,
    var serviceEndTime:String?= null,
    var serviceStartTime:String?= null,
    var shopAlias:String?= null,
    var shopCode:String?= null,
    var shopIconUrl:String?= null,
    var shopId:String?= null,
    var shopName:String?= null,
    var shopGoodsNumber:String?= null
) {
}
