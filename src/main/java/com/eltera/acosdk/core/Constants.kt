/*
 * Shared constant values: the app id, environment names and a log tag, plus web-container keys
 * such as the URL, title and refresh settings, and an asset URI prefix.
 */
package com.eltera.acosdk.core

object Constants {
    const val APP_ID = "atlas"

    const val ENV_PRODUCTION = "production"
    const val ENV_DEVELOPMENT = "development"

    const val TAG = "Atlas-Core"

    /**
     * Web容器相关配置
     * */
    const val HTML_DATA = "html_data"
    const val URL = "url"
    const val TITLE = "title"
    const val SHOW_ACTION_BAR = "show_action_bar"
    const val RIGHT_TITLE = "RIGHT_TITLE"
    const val ENABLE_REFRESH = "enable_refresh"
    const val ANDROID_ASSET_URI = "file:///android_asset/"
    const val PARAMS = "PARAMS"
    const val IS_RIGHT_RUDDER = true
}
