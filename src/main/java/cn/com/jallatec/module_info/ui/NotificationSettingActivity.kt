/*
 * Lets the user turn seven notification categories on or off. Each switch is first set from
 * appViewStore's configData, where only the string "1" counts as on, so a null config or field
 * leaves it off. The switch then gets a listener that sends the new state to the view model
 * together with a category code. The codes are mentions 0, comments 1, private messages 2, notices
 * 4, trading 5, clock-in 6 and likes 7. The view model's state only drives the loading dialog.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.NotificationSettingaCtivityBinding
import cn.com.jallatec.module_info.viewmodel.NotificationSettingViewModel

/**
 * 通知设置
 */
class NotificationSettingActivity :BaseVMActivity<NotificationSettingViewModel, NotificationSettingaCtivityBinding>() {

    /**
     * 重写后的获取ViewModel
     */
    override fun bindViewModel(): Class<NotificationSettingViewModel> = NotificationSettingViewModel::class.java

    /**
     * 重写后的获取视图类
     */
    override fun inflateBinding() = NotificationSettingaCtivityBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.notification_setting)
        viewModel.state.observe(this) {
            when (it) {
                NotificationSettingViewModel.LOADDING -> {
                    showDialog(true)
                }
                NotificationSettingViewModel.SUCCESS -> {
                    showDialog(false)
                }
                NotificationSettingViewModel.ERROR -> {
                    // A failed request hides the dialog without any message.
                    showDialog(false)
                }
            }
        }
        // mentions 相关设置--"type":0

        binding.mentionsSwitch.isChecked = appViewStore.configData.value?.mentionsEnable.equals("1")
        // Each listener is attached after isChecked is set. Because of that order, setting the
        // starting state does not send a request when the screen opens.
        binding.mentionsSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                // Inside run, this is the userId. If there is no current user or no userId, the
                // switch still moves but nothing is sent.
                viewModel.setMassage(this, "0", isChecked)
            }
        }
        // 评论 相关设置--"type":1
        binding.commentSwitch.isChecked = appViewStore.configData.value?.commentsEnable.equals("1")
        binding.commentSwitch.setOnCheckedChangeListener { _, isChecked ->

            appViewStore.currentUser()?.userId?.run {
                viewModel.setMassage(this, "1", isChecked)
            }
        }
        //私信
        binding.privateLetterSwitch.isChecked = appViewStore.configData.value?.privateMsgEnable.equals("1")
        binding.privateLetterSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                // Private messages use code "2".
                viewModel.setMassage(this, "2", isChecked)
            }

        }

        // 点赞相关-- "type":7
        binding.likeSwitch.isChecked = appViewStore.configData.value?.likesEnable.equals("1")
        binding.likeSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                viewModel.setMassage(this, "7", isChecked)
            }

        }

        //通知消息   --"type":4  系统通知
        binding.notificationMessageSwitch.isChecked = appViewStore.configData.value?.noticeMsgEnable.equals("1")
        binding.notificationMessageSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                viewModel.setMassage(this, "4", isChecked)
            }
        }
        // 交易动态-- "type":5  交易动态
        binding.tradingNewsSwitch.isChecked = appViewStore.configData.value?.tradeMsgEnable.equals("1")
        binding.tradingNewsSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                viewModel.setMassage(this, "5", isChecked)
            }
        }
        // 打卡提醒 --- "type":6  打卡提醒
        binding.clockInReminderSwitch.isChecked = appViewStore.configData.value?.clockRemindEnable.equals("1")
        binding.clockInReminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            appViewStore.currentUser()?.userId?.run {
                viewModel.setMassage(this, "6", isChecked)
            }
        }

    }

}
