/*
 * Holds remaining and used flow amounts as optional display strings.
 */
package cn.com.jallatec.module_car.entity

/**
 * Omitted fields become "--", but an explicit null is kept as null.
 */
data class FlowEntity(val residueFlow:String? = "--" ,//剩余流量
                 val usedFlow:String? = "--"

)
