/*
 * Connects the shared WalletService contract to this module. init loads the WalletModel singleton
 * with the app context, and the other methods read AtlasCore's wallet manager or a wallet id
 * queried through UserModel.
 */
package cn.com.jallatec.module_wallet.service

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.app.MyContext
import cn.com.jallatec.module_base.service.WalletService
import cn.com.jallatec.module_wallet.model.UserModel
import cn.com.jallatec.module_wallet.model.WalletModel

import com.blankj.utilcode.util.ActivityUtils

class WalletServicesImp:WalletService {

    override suspend fun logOut() {
      // With an empty wallet id, logOut does nothing.
      if (AtlasCore.walletManager.walletId.isNotEmpty()) {
            val userModel = UserModel(WalletModel.instance)
            userModel.logOut(ActivityUtils.getTopActivity())
        }
    }

    override suspend fun init() {
        WalletModel.instance.init(MyContext.context())
    }

    override suspend fun isWalletUser(): Boolean {
       // A null query result or a null id counts as not a wallet user.
       return UserModel(WalletModel.instance).queryWalletId()?.walletId?.isNotEmpty() ?: false
    }

    override suspend fun isLogin(): Boolean {
       return  AtlasCore.walletManager.hasLogin
    }
}
