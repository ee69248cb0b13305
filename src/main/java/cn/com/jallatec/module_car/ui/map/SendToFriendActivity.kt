/*
 * Shows a share sheet that sends a map invitation link to a chat or social app, or copies it to
 * the clipboard. Tapping the send button opens the lazily built ShareFragment, and the chosen
 * item's id picks the target inside a coroutine started by launch. Each pick first builds the link
 * with createLink, which needs a signed-in user with a userId and asks MapModel for an invitation
 * code. onActivityResult passes results on to ShareCore, so share flows that come back through an
 * activity result can finish.
 */
package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.SendFriendActivityBinding
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.model.MapModel
import com.blankj.utilcode.util.ClipboardUtils

class SendToFriendActivity : BaseActivity<SendFriendActivityBinding>() {
    override fun inflateBinding(): SendFriendActivityBinding {
        return SendFriendActivityBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first tap, then the same sheet and item list are reused for every later tap in
     * this activity.
     */
    private val shareFragment by lazy {
        ShareFragment(this, ShareItem.createAllList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.sendToFriends.setOnClickListener {
            shareFragment.show(supportFragmentManager) {
                launch {
                    // A null link (no current user or no userId) ends the coroutine here, so
                    // nothing is shared, copied or logged.
                    val link = createLink() ?: return@launch
                    // Item ids are strings, and an id with no branch below does nothing once the
                    // link is fetched.
                    when (it.id) {
                        "1" -> {//send wechat
                            insertEvent(buildEvent("Map_Click_Invitation",mapOf(Pair("sharePlatform","1"))))
                            ShareCore.get().shareUrl(
                                this@SendToFriendActivity,
                                link,
                                "WECHAT",
                                "${currentUser(this@SendToFriendActivity)?.name}:sent an invitation",
                                "Come and open it!"
                            )
                        }
                        "2" -> {//send moments
                            insertEvent(buildEvent("Map_Click_Invitation",mapOf(Pair("sharePlatform","2"))))
                            ShareCore.get().shareUrl(
                                this@SendToFriendActivity,
                                link,
                                "MOMENTS"
                            )

                        }
                        "3" -> {//send facebook
                            // The logged sharePlatform comes from this literal, not from the item
                            // id: Facebook (id "3") logs "5", and Twitter (id "6") logs "4".
                            insertEvent(buildEvent("Map_Click_Invitation",mapOf(Pair("sharePlatform","5"))))
                            ShareCore.get().shareUrl(
                                this@SendToFriendActivity,
                                link,
                                "FACEBOOK"
                            )
                        }
                        "4" -> {

                        }
                        "5" -> {//copy link
                            // Copying records no analytics event, unlike the share branches.
                            ClipboardUtils.copyText(link)
                            this@SendToFriendActivity.showToast("Link copied")
                        }
                        "6" -> {//send twitter
                            insertEvent(buildEvent("Map_Click_Invitation",mapOf(Pair("sharePlatform","4"))))
                            ShareCore.get().shareUrl(
                                this@SendToFriendActivity,
                                link,
                                "TWITTER"
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Suspends while MapModel fetches the invitation code, so it must be called from a coroutine
     * such as the launch block above.
     */
    suspend fun createLink(): String? {
        val user = currentUser(this) ?: return null
        val fromId = user.userId ?: return null
        val model = MapModel()
        val code = model.obtainInvitationCode(fromId)?.invitationCode

        // For example, fromId 42 and code AB give SHARE_HOST followed by
        // "/#/pickFriends?invitationCode=AB&acceptLanguage=en&fromId=42".
        return ApiConfig.SHARE_HOST + "/#/pickFriends?invitationCode=$code&acceptLanguage=en&fromId=$fromId"
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then ShareCore sees the same request and result
        // codes.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    private fun hideSystemBar() {
        window.decorView.let {
            var flags = View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟键
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 添加此条解决虚拟键消失后，内容错位问题
            flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 设置沉浸式
            // The assignment replaces every earlier visibility flag with just these four, rather
            // than adding to them.
            it.systemUiVisibility = flags
        }
    }

    fun getInvitationCode() {

    }
}
