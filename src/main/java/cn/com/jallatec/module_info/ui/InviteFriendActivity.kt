/*
 * Shows the signed-in user's invitation code and a QR code for a download page, and lets the user
 * save that area as a picture or share it with an invite link. initView asks the view model for
 * invitation data once, and an observer fills the code and QR image when it arrives. Sharing reads
 * the latest value of the same invitationData for the link, and the screen passes activity results
 * to ShareCore so that share flows can finish.
 */
package cn.com.jallatec.module_info.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.coroutineScope
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_util.ext.ImageUtil
import cn.com.jallatec.lib_util.ext.ScanUtil
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.databinding.InviterFriendBinding
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_info.viewmodel.UserInfoViewModel
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InviteFriendActivity : BaseVMActivity<UserInfoViewModel, InviterFriendBinding>() {

    override fun inflateBinding(): InviterFriendBinding = InviterFriendBinding.inflate(layoutInflater)
    override fun bindViewModel(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    /**
     * Activity results go on to ShareCore after the base handling, so share targets that return
     * through this callback can complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.invite_friends)
        setMainTitle(title)
        val text = binding.tvRule.text
        val style = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.base_green))
        style.append(text)
        // Colors the first "100" in the rule text. For "Earn 100 points", indexOf gives 5, so
        // characters 5 to 7 are green and the span ends at 8.
        style.setSpan(colorSpan, text.indexOf("100"), text.indexOf("100") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRule.text = style
        val spannedString = SpannedString(style)
        viewModel.invitationData.observe(this, {
            // Screen updates wait until the activity is at least started, so emissions that arrive
            // while it is stopped are held until it starts again.
            lifecycle.coroutineScope.launchWhenStarted {
                binding.inviteCode.text = it.invitationCode
                // The QR image is drawn only when a URL is present, at the pixel size of the pt230
                // dimension.
                it.downloadPageUrl?.let { url ->
                    binding.qrPic.setImageBitmap(ScanUtil.createCode(url, resources.getDimensionPixelSize(R.dimen.pt230)))
                }
            }
        })
        // Invitation data is requested only when a current user with a userId exists; otherwise
        // the code and QR stay empty.
        currentUser(viewModel)?.userId?.let { viewModel.invitationInfo(it) }
        binding.actionSave.setOnClickListener {
            showDialog(true, launch {
                // The view is rendered and saved off the main thread; the success message shows
                // only when saving succeeds.
                val saved = withContext(Dispatchers.IO) {
                    val bitmap = ImageUtil.createBitmapFromView(binding.qrLayout)
                    // Quality 50 has no effect here, since Android ignores the quality setting for
                    // PNG.
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, 50, true)
                }
                if (saved != null) showOperationState(1, "Picture has been saved successfully")
            })
        }
        binding.actionInvite.clickWithTrigger {
            val shareList = ShareItem.createAllList().toMutableList()
            val fragment = ShareFragment(this, shareList)
            fragment.show(supportFragmentManager) {
                val bitmap = ImageUtil.createBitmapFromView(binding.qrLayout)
                // Item ids map to share targets. The bitmap is rendered anew on each selection; an
                // id with no share target, such as "4", shares nothing and recycles it at once.
                when (it.id) {
                    "1" -> share(bitmap, "WECHAT")
                    "2" -> share(bitmap, "MOMENTS")
                    "3" -> share(bitmap, "FACEBOOK")
                    "6" -> share(bitmap, "TWITTER")
                    else -> bitmap.recycle()
                }
            }
        }
    }

    /**
     * Builds the invite link from the latest invitation code with a fixed points value of 100. The
     * title uses the current user's name, or an empty string when there is none.
     */
    private fun share(bitmap: Bitmap, media: String) {
        launch {
            ShareCore.get().shareUrlImgBitmap(
                this@InviteFriendActivity,
                "${ApiConfig.SHARE_HOST}/#/inviteFriends?code=${viewModel.invitationData.value?.invitationCode}&points=100",
                media,
                "Your friends ${currentUser(this@InviteFriendActivity)?.name ?: ""} invite you to register ATLAS Auto",
                "Discovery friends, and enjoy auto car life.", bitmap
            )
        }
    }
}
