package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

/**
 * 能力项，可通过 child 嵌套
 */
@JsonClass(generateAdapter = true)
data class CapabilityEntity(
    val abilityValue: List<AbilityValue>, // 描述当前 group/itemCode 下的多个具体能力项的集合，部分能力需要多个枚举&范围自由组合来表达
    val itemCode: String, // 唯一能力code，分组code或具体能力code. 当前code为group的时候，需要通过"child"字段解析树形结构
    val itemName: String, // code的枚举名，仅供人类阅读用
    val child: List<CapabilityEntity> // 子集能力集合
)
