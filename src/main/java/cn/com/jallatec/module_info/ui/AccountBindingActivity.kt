package cn.com.jallatec.module_info.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_share_link.core.WAXAPPKEY
import cn.com.jallatec.lib_share_link.core.WXAPPID
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.AccountBindingActivityBinding
import cn.com.jallatec.module_info.viewmodel.UserInfoViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Third-party accounts of the signed-in user (info/account_binding, from AccountSettingActivity).
 * A bound account is unbound on tap; an unbound one is authorised with its platform and bound
 * with the account id it answers. Types as UserInfoViewModel uses them: 0 WeChat, 1 Facebook,
 * 2 Twitter, 3 Google.
 */
class AccountBindingActivity : BaseVMActivity<UserInfoViewModel, AccountBindingActivityBinding>() {

    /** Bind state by type, "1" = bound; filled from the server on start and after each change. */
    private val bindStates = mutableMapOf<String, String>()

    override fun bindViewModel(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun inflateBinding(): AccountBindingActivityBinding {
        return AccountBindingActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.wechatLayout.setOnClickListener { toggle("0", "WECHAT") }
        binding.facebookLayout.setOnClickListener { toggle("1", "Facebook") }
        binding.twitterLayout.setOnClickListener { toggle("2", "Twitter") }
        binding.googleLayout.setOnClickListener { toggle("3", "Google") }
        // WeChat answers with a code that is exchanged for the open id; Facebook and Twitter
        // answer with the account id.
        ShareCore.get().authStream.onEach {
            launch {
                when (it["platform"]) {
                    "WECHAT" -> (it["code"] as? String)?.let { code ->
                        viewModel.wechatAuth(code, WXAPPID, WAXAPPKEY)?.openid?.let { openId -> bind("0", openId) }
                    }
                    "FACEBOOK" -> bind("1", it["id"].toString())
                    "TWITTER" -> bind("2", it["id"].toString())
                }
            }
        }.launchIn(lifecycleScope)
        refresh()
    }

    private fun refresh() {
        launch {
            bindStates.clear()
            viewModel.bindThirdState()?.forEach {
                bindStates[it.type ?: ""] = it.bindState ?: ""
            }
        }
    }

    private fun toggle(type: String, tag: String) {
        launch {
            if (bindStates[type] == "1") {
                viewModel.unBind(tag)
                refresh()
            } else when (type) {
                "3" -> ShareCore.get().googleAuth(this@AccountBindingActivity)?.let { bind(type, it.id) }
                else -> ShareCore.get().auth(this@AccountBindingActivity, tag.uppercase())
            }
        }
    }

    private suspend fun bind(type: String, openId: String) {
        viewModel.bind(type, openId)
        refresh()
    }
}
