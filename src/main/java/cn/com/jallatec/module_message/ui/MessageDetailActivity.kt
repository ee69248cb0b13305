/*
 * Shows one message passed in the launching intent's "DATA" extra: warning messages get a "Warning
 * " prefix ahead of a title given the base_green color, others show the plain title, and the
 * description fills the webView view.
 */
package cn.com.jallatec.module_message.ui

import android.os.Bundle
import cn.com.jallatec.lib_util.dsl.spannable.span
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.VehicleMessageDetailActivityBinding
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_message.viewmodel.MessageViewModel

class MessageDetailActivity: BaseVMActivity<MessageViewModel,VehicleMessageDetailActivityBinding>(){
    override fun bindViewModel(): Class<MessageViewModel> = MessageViewModel::class.java

    override fun inflateBinding(): VehicleMessageDetailActivityBinding =  VehicleMessageDetailActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // When the extra is absent, the let block is skipped and the views keep their layout
        // defaults.
        val data = intent.getParcelableExtra<MsgNoticeItem>("DATA")
        data?.let {
            // This is an exact, case-sensitive match, so "Warning" or a null state gets the plain
            // title.
            if(data.msgState ==  "warning"){
                binding.title .text  = span {
                    append("Warning ")
                    // orEmpty turns a null title into an empty string before it reaches append.
                    append(data.title.orEmpty(), getColor(cn.com.jallatec.module_base.R.color.base_green))
                }
            }else {
                binding.title.text = data.title
            }
            binding.webView.text = data.description
        }
    }

}
