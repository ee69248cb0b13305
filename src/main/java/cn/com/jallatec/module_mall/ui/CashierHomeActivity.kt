package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import androidx.navigation.findNavController
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.CashierHomeBinding
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_mall.viewmodel.CashierViewModel

/**
 * Payment type codes and a result code used by the cashier screens.
 */
const val MAINTENANCE_PAY = 3
const val RESULT_SHOP_PAY = 996
const val TYPE_APP_PAY = 1
const val TYPE_SCAN_PAY = 2

/**
 * The cashier (mall/cashier, RouterService.toCashier): receives the order's PayVO as "data" and
 * the payment type as "Type" (TYPE_APP_PAY, TYPE_SCAN_PAY, MAINTENANCE_PAY) and keeps them in
 * CashierViewModel. Paying itself is handed over to the wallet in the nav host.
 */
class CashierHomeActivity : BaseVMActivity<CashierViewModel, CashierHomeBinding>() {

    /** The payment type the caller passed; TYPE_APP_PAY when absent. */
    val payType: Int by lazy { intent.getIntExtra("Type", TYPE_APP_PAY) }

    override fun bindViewModel(): Class<CashierViewModel> {
        return CashierViewModel::class.java
    }

    override fun inflateBinding(): CashierHomeBinding {
        return CashierHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getParcelableExtra<PayVO>("data")?.let {
            viewModel.setPayVO(it)
        }
        // The payment is the wallet's: its graph, started at the payment confirmation, which reads
        // this intent's "data" and pays through the wallet (PayModel, in-app purchase).
        binding.navHost.findNavController().apply {
            val navGraph = navInflater.inflate(R.navigation.navigation_wallet)
            navGraph.setStartDestination(R.id.navigation_confirm_pay)
            graph = navGraph
        }
    }
}
