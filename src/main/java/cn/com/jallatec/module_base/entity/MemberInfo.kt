package cn.com.jallatec.module_base.entity

/**
 * The member record of the "me" page (app/v1/me memberInfo); the "me" tab shows its level badge.
 */
class MemberInfo(val levelIconUrl: String? = null)
