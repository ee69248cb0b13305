package cn.com.jallatec.core

object Constants {
    const val TAG = "Atlas-Core"
    const val TITLE = "title"
    const val SHOW_ACTION_BAR = "show_action_bar"

    const val ENV_DEVELOPMENT = "development"
    const val ENV_PRODUCTION = "production"

    // 右上角的标题
    const val RIGHT_TITLE = "RIGHT_TITLE"

    const val ENABLE_REFRESH = "enable_refresh"

    const val APP_ID = "atlas"

    // QA环境
    const val qaHost = "https://app.atlas.example:50011/"

    // 生产环境
    const val productHost = "https://app.atlas.example:8443/"

    // 测试环境
    const val testHost = "https://appuat.atlas.example:60033/"

    /**
     * 本机替身服务: system property holding the port of the stand-in server on 127.0.0.1. When it
     * is set, every environment's base URL is that server.
     */
    const val LOCAL_SERVER_PORT = "atlas.server.port"

    /**
     * "http://127.0.0.1:<port>/" when the system property [LOCAL_SERVER_PORT] is set, else null.
     */
    fun localServer(): String? =
        System.getProperty(LOCAL_SERVER_PORT)?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { "http://127.0.0.1:$it/" }


    const val ANDROID_ASSET_URI = "file:///android_asset/"

    /**
     * 左方向盘，填 false，右方向盘，填true
     */
    const val IS_RIGHT_RUDDER = true

    /**
     * The local server when [localServer] is set; otherwise Dev resolves to qaHost. The when has
     * no else, so every AtlasEnv value needs its own branch here.
     */
    fun getUriByEnvType(atlasEnv: AtlasEnv, ): String {
        localServer()?.let { return it }

        return when(atlasEnv) {
            AtlasEnv.Dev ->{
                qaHost
            }
            AtlasEnv.Prod ->{
                productHost
            }
            AtlasEnv.TEST -> {
                testHost
            }
        }

    }


    const val URL = "url"
    const val HTML_DATA = "html_data"
    const val PARAMS = "PARAMS"


    /**
     * 商城接口相关的
     */
    const val APP_PREFIX = "app/v1"

    /**
     * Mall endpoints moved to v2 use this prefix, while other shop calls keep APP_PREFIX.
     */
    const val MALL_V2_PREFIX = "app/v2"



}
