/*
 * A Fragment that forwards each activity result it receives to a settable callback, so a caller
 * can get results without overriding the host Activity.
 */
package cn.com.jallatec.lib_util.ext

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 描述: 接收activity result的fragment
 */


class ResultFragment : Fragment() {
    companion object {
        fun newInstance(): ResultFragment {
            Bundle()
            return ResultFragment()
        }
    }

    var resultCallback: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When no callback is set, the result is dropped.
        resultCallback?.invoke(requestCode, resultCode, data)
    }
}
