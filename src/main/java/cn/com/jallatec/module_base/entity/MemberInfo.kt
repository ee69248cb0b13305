package cn.com.jallatec.module_base.entity

/**
 * The member record of the "me" page (app/v1/me memberInfo); the app reads none of its fields.
 */
class MemberInfo
