package com.eltera.acosdk.rvc.api

/**
 * 通用周期类型
 * @param isCycle 是否为周期类型
 */
data class CycleType constructor(
    val isCycle: Boolean
)
