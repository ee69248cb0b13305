/*
 * Lets the user write a reply to an interactive item that arrives as the "DATA" parcelable in the
 * launching intent, and sends it through InteractiveViewModel. Changes to the text field drive the
 * send button's enabled state and colour in the custom bar, and also a character counter. Tapping
 * send builds the request from the item and the signed-in user, then closes the screen once
 * commentReply returns.
 */
package cn.com.jallatec.module_message.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.ReplyActivityBinding
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_message.viewmodel.InteractiveViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class ReplyActivity : BaseVMActivity<InteractiveViewModel, ReplyActivityBinding>() {

    /**
     * Null when the intent has no "DATA" extra, and in that case the send handler returns without
     * sending.
     */
    val replyInfo: InteractiveItem? by lazy {
        intent.extras?.getParcelable("DATA")
    }

    override fun bindViewModel() = InteractiveViewModel::class.java

    override fun inflateBinding() = ReplyActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(getString(R.string.reply))
        customBar?.getRightTitle()?.apply {
            setBackgroundResource(R.drawable.rect_round_8_stock_1af)

        }
        replyInfo?.let {
            binding.tvContent.hint = "Reply to @${it.senderName}"
        }

        customBar?.getRightTitle()?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.pt36),
            0,
            resources.getDimensionPixelOffset(R.dimen.pt36),
            0
        )
        customBar?.getRightTitle()?.text = getString(R.string.send)
        // Starts disabled because the field starts empty; the text-change collector below enables
        // it as soon as one character is typed.
        customBar?.getRightTitle()?.isEnabled = false
        customBar?.getRightTitle()?.setOnClickListener {
            showDialog(true, launch {
                // With no signed-in user, the coroutine ends here, so nothing is sent and the
                // screen stays open.
                val userId = currentUser(this@ReplyActivity)?.userId ?: return@launch
                val reply = replyInfo ?: return@launch
                // The target id depends on releaseKind: "0" uses releaseId, "1" uses
                // releaseCommentId, and any other kind uses interactiveId; a null result is sent
                // as "". The interactiveId is sent as the parent for every kind except "4", which
                // sends "". The user id fills two argument slots.
                viewModel.commentReply(
                    userId,
                    reply.releaseDynamicId,
                    reply.releaseType,
                    reply.releaseDynamicContent,
                    when (reply.releaseKind) {
                        "0" -> {
                            reply.releaseId
                        }

                        "1" -> {
                            reply.releaseCommentId
                        }

                        else -> {
                            reply.interactiveId
                        }
                    } ?: "",
                    if (reply.releaseKind != "4") reply.interactiveId else "",
                    binding.tvContent.text.toString(),
                    userId,
                    reply.senderId ?: ""
                )
                // Reached only after commentReply returns without throwing, so a failed send
                // leaves the screen open.
                finish()
            })

        }

        // Runs in lifecycleScope, so collection ends with the activity. Empty text disables send,
        // turns it grey and shows "0/1000"; typing "hi" enables it, turns it green and shows
        // "2/1000".
        binding.tvContent.textChanges().onEach {
            when (it.isEmpty()) {
                true -> {
                    customBar?.getRightTitle()?.isEnabled = false
                    customBar?.getRightTitle()?.setTextColor(this.getColor(R.color.base_tv_gray))
                    binding.tvCount.text = "0/1000"
                }

                else -> {
                    customBar?.getRightTitle()?.isEnabled = true
                    customBar?.getRightTitle()?.setTextColor(this.getColor(R.color.base_green))
                    binding.tvCount.text = "${it.length}/1000"
                }
            }

        }.launchIn(lifecycleScope)
    }
}
