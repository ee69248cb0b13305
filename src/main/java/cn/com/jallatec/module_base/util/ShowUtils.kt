/*
 * Shows a centered, long toast whose view is inflated from a layout holding a status icon and a
 * message.
 */
package cn.com.jallatec.module_base.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.jallatec.lib_util.ext.CommonUtils
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.ToastUtils

object ShowUtils {

    /**
     * 吐司图文
     * @param state -1 失败 1 成功
     */
    fun showToastImg(context: Context?, state: Int, des: String?) {
        // Returns without showing anything when there is no context or when
        // CommonUtils.checkString rejects des.
        if (context == null || !CommonUtils.checkString(des)) {
            return
        }
        // Cancels any toast ToastUtils is currently showing before this one is built.
        ToastUtils.cancel()
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.operation_dialog, null)
        val messageView = view.findViewById<View>(R.id.tvMessage) as TextView
        val image = view.findViewById<View>(R.id.icon) as ImageView

        // Only -1 and 1 set the icon and the text; any other state shows the layout's own
        // defaults, and des does not appear.
        when (state) {
            -1 -> {
                image.setImageResource(R.drawable.icon_operation_error)
                messageView.text = des
            }

            1 -> {
                image.setImageResource(R.drawable.icon_operation_success)
                messageView.text = des
            }

            else -> {}
        }

        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .setDurationIsLong(true)
            .show(view)
    }

}
