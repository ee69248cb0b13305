/*
 * Holds a link's type, bind state and bind time, with non-null defaults.
 */
package cn.com.jallatec.module_info.entiy

data class LinkEntity(
    val type: String? = "",
    val bindState: String? = "",
    val bindTime: Long? = 0L
)
