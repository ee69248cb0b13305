/*
 * Stores a cached keyword tagged with a type code, defaulting to "0", and an optional creation
 * time.
 */
package cn.com.jallatec.module_base.entity

data class ExternalCacheEntity(
    var id: Int = 0,

    val keyword: String = "",
    val type: String = "0",
    var createTime: Long? = null
) {
    companion object {
        const val TYPE_MAINTAIN_SHOP = 0
        const val TYPE_MAINTAIN_ORDER = 1
    }
}
