package cn.com.jallatec.core.entity

/**
 * itemValue holds the code as text, e.g. "3", not an Int.
 */
data class AbilityValue(
    //服务名称
    var itemName: String = "",
    //服务可用flag
    //1：支持 2：不支持 3：已订购 4：未订购 5：已过期
    var itemValue: String = "",
    var itemValueType: Int = 0
)
