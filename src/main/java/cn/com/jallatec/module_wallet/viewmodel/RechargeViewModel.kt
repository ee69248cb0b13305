/*
 * Recharge view model that holds only a lazily fetched shared WalletModel.
 */
package cn.com.jallatec.module_wallet.viewmodel

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_wallet.model.WalletModel

class RechargeViewModel : BaseViewModel() {

    private val walletModel: WalletModel by lazy { WalletModel.instance }
}
