/*
 * Fragment with no view that passes its onActivityResult to resultCallback. googleAuth attaches
 * one, starts sign-in from it and gets the result back through the callback.
 */
package cn.com.jallatec.lib_share_link.core

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class ResultFragment : Fragment() {

    var resultCallback: ((Int, Int, Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallback?.invoke(requestCode, resultCode, data)
    }

    companion object {
        fun newInstance(): ResultFragment {
            val fragment = ResultFragment()
            val args = Bundle()
            return fragment
        }
    }

}
