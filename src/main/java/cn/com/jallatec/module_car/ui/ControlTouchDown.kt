/*
 * Runs the press handling for a remote-control button once the touch has been held for a moment.
 */
package cn.com.jallatec.module_car.ui

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import cn.com.jallatec.lib_ui.ext.disallowAllParentInterceptions
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_car.entity.RemoteCapability
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay

internal suspend fun controlTouchDown(
    control: ControlFragment,
    view: View,
    imageBtn: ImageButton,
    capability: RemoteCapability,
    event: MotionEvent
) {
    // Because of this wait, cancelling the coroutine within 500 ms leaves the button unchanged. A
    // command already in progress also blocks the press.
    delay(500)
    if (control.carViewModel.commandInProgress) return
    LogUtils.i("ACTION_DOWN")
    view.disallowAllParentInterceptions(true)
    // Keeps the previous background and the pressed button on the fragment so other code can find
    // them.
    control.oldBg = imageBtn.background
    control.currentButton = imageBtn
    imageBtn.setBackgroundResource(R.mipmap.control_press_bg)
    control.showControlFragment(imageBtn, capability)
    control.carViewModel.changeTouchEvent(event.action)
}
