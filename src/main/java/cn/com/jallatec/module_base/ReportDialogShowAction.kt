/*
 * Builds a confirm dialog that back press and outside taps cannot close, stores it in the
 * activity's reportDialog and shows it. Its confirm button only dismisses it.
 */
package cn.com.jallatec.module_base

import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog

/**
 * 显示即时质量反馈的dialog
 * @param title 标题
 * @param msg 消息 内容
 */
class ReportDialogShowAction(private val activity: BaseActivity<*>, private val title: String, private val msg: String) : Function0<Unit?> {
    override fun invoke(): Unit? {
        activity.reportDialog = DefaultConfirmDialog(activity).apply {
            setTopTitle(this@ReportDialogShowAction.title)
            setTitle(msg)
            setRightText(this@ReportDialogShowAction.activity.getString(R.string.confirm))
            setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            setRightClick { this.dismiss() }
        }
        // Returns null without showing if the field is null, otherwise Unit after show.
        val dialog = activity.reportDialog ?: return null
        dialog.show(activity.supportFragmentManager)
        return Unit
    }
}
