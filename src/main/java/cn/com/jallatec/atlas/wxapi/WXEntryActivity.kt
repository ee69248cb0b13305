/*
 * Receives results sent back from the WeChat app. onCreate builds a WeChat API handle and passes
 * the launching intent to it, and the API calls onResp with the result. onResp reports an auth
 * denial or a login response to WechatUtils, then closes the activity whatever the outcome.
 */
package cn.com.jallatec.atlas.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.jallatec.lib_share_link.core.WechatUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent before handleIntent passes it on
        // to onResp.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        LogUtils.i("wxentity", baseResp)
        if (baseResp != null) {
            // Only ERR_AUTH_DENIED is reported; unsupported and cancelled results fall through to
            // the type check below.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_UNSUPPORT -> {}
                BaseResp.ErrCode.ERR_USER_CANCEL -> {}
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    WechatUtils.authError()
                }
            }
            // type 1 is the response to a login (SendAuth) request
            if (baseResp.type == 1) {
                WechatUtils.authCode(baseResp as SendAuth.Resp)
            }
        }
        // finish also runs when baseResp is null, so this activity closes after every response.
        finish()
    }
}
