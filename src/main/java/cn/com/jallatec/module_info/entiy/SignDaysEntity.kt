/*
 * Holds a user's sign-in status. Day counts, today's flag and point values arrive as strings, and
 * history list elements are untyped.
 */
package cn.com.jallatec.module_info.entiy

data class SignDaysEntity(

        //连续签到天数
        var continueSignInDays: String? = null,

        //累计奖励列表
        var cumulativeRewardList: List<CumulativeReward>? = null,

        //今天是否签到
        var isSignInToday: String? = null,

        //增加积分值
        var nextDayPoint: String? = null,

        //签到天数列表
        var signInHistoryList: List<Any>? = null,

        //今日签到得到积分
        var todayPoint: String? = null

)
