package cn.com.jallatec.module_user.model

// 微信授权登录
const val WECHAT_AUTH = 0

// facebook授权登录
const val FACEBOOK_AUTH = 1

// twitter授权登录
const val TWITTER_AUTH = 2

// google授权登录
const val GOOGLE_AUTH = 3
