/*
 * Lets the user edit the share host URL that is stored in SPUtils under "shareUrl". The field
 * starts with ApiConfig.SHARE_HOST. Confirm saves the typed text, and reset picks a preset share
 * host that depends on the stored "baseUrl".
 */
package cn.com.jallatec.module_base

import android.os.Bundle
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.databinding.ChangeIpBinding
import com.blankj.utilcode.util.SPUtils

class ChangeIpActivity : BaseActivity<ChangeIpBinding>() {
    override fun inflateBinding(): ChangeIpBinding {
        return ChangeIpBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.H5Ip.setText(ApiConfig.SHARE_HOST)
        binding.confirmButton.setOnClickListener {
            SPUtils.getInstance().put("shareUrl", binding.H5Ip.text.toString())
            showOperationState(1, "保存成功")
        }
        binding.resetButton.setOnClickListener {
            val baseUrl = SPUtils.getInstance().getString("baseUrl")
            // Reset changes nothing unless baseUrl equals one of the two known values; any other
            // value or a missing baseUrl leaves both the preference and the field as they were.
            if (baseUrl == "https://app.sample.example:8443/") {
                SPUtils.getInstance().put("shareUrl", "https://h5.sample.example")
                binding.H5Ip.setText("https://h5.sample.example")
            }else if(baseUrl == "https://app.sample.example:50012/"){
                SPUtils.getInstance().put("shareUrl", "https://app.sample.example:50082")
                binding.H5Ip.setText("https://app.sample.example:50082")
            }

        }
    }
}
