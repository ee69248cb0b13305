/*
 * Shows the account home layout and logs the linkId and fromUserId intent extras with LogUtils
 * when they are present. The second is logged under the tag formId, and neither value is used
 * further.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import cn.com.jallatec.module_base.R

import com.blankj.utilcode.util.LogUtils

class ReceiveFriendActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_home)
        intent.getStringExtra("linkId")?.let {
            LogUtils.i("linkId", it)
        }

        intent.getStringExtra("fromUserId")?.let {
            LogUtils.i("formId", it)
        }
    }
}
