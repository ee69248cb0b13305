/*
 * Shows a payment error screen whose text comes from the "ERROR" intent extra, read lazily on
 * first use; the scan button passes this activity to Scan.handlerScan.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.Scan
import cn.com.jallatec.module_base.databinding.PayErrorBinding

class ErrorActivity : BaseActivity<PayErrorBinding>() {

    private val errorMessage: String? by lazy { intent.getStringExtra("ERROR") }

    override fun inflateBinding(): PayErrorBinding = PayErrorBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvMessage.text = errorMessage
        binding.actionScan.setOnClickListener {
            Scan.handlerScan(this)
        }
    }


}
