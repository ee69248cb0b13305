/*
 * Theme value with a later-set path, built from a CarColor; a missing colorId throws.
 */
package cn.com.jallatec.module_car.entity

data class ThemeVO(
    var colorId: String
) {
    var path: String? = null


    companion object {
        fun build(carColor: CarColor): ThemeVO {
            return ThemeVO(carColor.colorId ?: throw  Exception("not found colorId"))
        }
    }

}
