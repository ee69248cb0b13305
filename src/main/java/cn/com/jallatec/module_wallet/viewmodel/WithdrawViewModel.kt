/*
 * Declares a withdraw view model that adds nothing to BaseViewModel.
 */
package cn.com.jallatec.module_wallet.viewmodel

import cn.com.jallatec.module_base.BaseViewModel

class WithdrawViewModel : BaseViewModel() {

}
