/*
 * Shows the friend invitation screen: the base activity inflates its layout through
 * inflateBinding, and initView does nothing more with the inflated layout.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.databinding.FriendInvitationActivityBinding

class FriendInvitationActivity : BaseActivity<FriendInvitationActivityBinding>() {

    override fun inflateBinding(): FriendInvitationActivityBinding {
        return FriendInvitationActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
