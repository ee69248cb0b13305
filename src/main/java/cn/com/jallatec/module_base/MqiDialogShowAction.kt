/*
 * Builds a confirm dialog that neither back press nor outside taps can close, stores it in the
 * activity's mqiDialog and shows it. Its confirm button dismisses it, emits "MQI" on the
 * "MQI_DETAIL" event channel, then launches a coroutine on the activity that starts the toMqi
 * route.
 */
package cn.com.jallatec.module_base

import cn.com.jallatec.module_base.app.AppEventManager
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStart

/**
 * 显示mqi的dialog
 * @param title 标题
 * @param msg 消息 内容
 */
class MqiDialogShowAction(private val activity: BaseActivity<*>,
                          private val title: String,
                          private val msg: String) : Function0<Unit?> {
    override fun invoke(): Unit? {
        activity.mqiDialog = DefaultConfirmDialog(activity).apply {
            setTopTitle(this@MqiDialogShowAction.title)
            setTitle(msg)
            setRightText(this@MqiDialogShowAction.activity.getString(R.string.confirm))
            setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            setRightClick {
                dismiss()
                AppEventManager.instance.with("MQI_DETAIL", String::class.java).tryEmit("MQI")
                this@MqiDialogShowAction.activity.launch({
                    val call = Router.withApi(RouterService::class.java).toMqi(this@MqiDialogShowAction.activity)
                    call.justStart()
                })
            }
        }
        // Reads the field back rather than the built instance. It returns null without showing
        // when the field is empty, and Unit once shown.
        val dialog = activity.mqiDialog ?: return null
        dialog.show(activity.supportFragmentManager)
        return Unit
    }
}
