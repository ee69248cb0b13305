/*
 * Holds cumulative reward values as nullable strings, all defaulting to null.
 */
package cn.com.jallatec.module_info.entiy

data class CumulativeReward(
    var cumulativeDays: String? = null,
    var rewardPoint: String? = null,
    var type: String? = null
)
