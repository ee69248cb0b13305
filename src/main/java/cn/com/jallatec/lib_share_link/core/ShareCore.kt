package cn.com.jallatec.lib_share_link.core

/**
 * Compile-time constants are inlined at each use, so changing them requires recompiling callers.
 */
const val WAXAPPKEY = "YOUR_APP_KEY"

const val WXAPPID = "YOUR_WECHAT_APP_ID"
