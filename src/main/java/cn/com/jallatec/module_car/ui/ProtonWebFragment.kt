package cn.com.jallatec.module_car.ui

import android.os.Bundle
import cn.com.jallatec.core.web.core.WebViewFragment

/**
 * The car tab's page while no user is signed in or the user has no vehicle: the maker's web site
 * in the app's web view.
 */
class ProtonWebFragment : WebViewFragment() {

    companion object {
        /** The maker's site, the host of the car menu's web pages (WebPage). */
        const val URL = "https://www.carbrand.example/"

        fun newInstance(): ProtonWebFragment {
            val fragment = ProtonWebFragment()
            val bundle = Bundle()
            bundle.putString("url", URL)
            fragment.arguments = bundle
            return fragment
        }
    }
}
