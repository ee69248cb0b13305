/*
 * Shows a manual page in WebFragment. stater navigates to the detail destination with the URL
 * under "data", and url reads it back.
 */
package cn.com.jallatec.module_car.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.WebFragment

class ManualTextDetailFragment : WebFragment() {

    companion object {
        fun stater(navController: NavController, url: String) {
            navController.navigate(
                R.id.nav_user_manual_detail,
                bundleOf("data" to url)
            )
        }
    }

    /**
     * Missing arguments or a missing key give an empty URL.
     */
    override val url: String
        get() = arguments?.getString("data").orEmpty()
}
