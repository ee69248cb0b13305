package cn.com.jallatec.module_base

/**
 * Dialog and operation-state display; the state hint disappears after delay, 2000 by default.
 */
interface BaseViewCapability {
    /**
     * 是否显示对话框
     */
    fun isShowingDialog(): Boolean

    /**
     * 显示对话框
     * @param isShow 是否显示对话框
     * @param text Dialog显示文字
     */
    fun showDialog(isShow: Boolean, text: String = "")

    /**
     * 显示操作状态
     * @param state 状态
     * @param msg string
     * @param delay 消失时间
     */
    fun showOperationState(state: Int, msg: String = "", delay: Long = 2000L)
}
