/*
 * Starts or stops the light-flash animation shown in the ControlFragment's lightAnim view.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.drawable.AnimationDrawable
import cn.com.jallatec.module_base.R

internal fun updateFlashAnim(control: ControlFragment, isStart: Boolean) {
    if (isStart) {
        // Setting the resource again on every start gives a fresh drawable, which is then cast and
        // started.
        control.binding.lightAnim.setBackgroundResource(R.drawable.light_car_anim)
        val animationDrawable = control.binding.lightAnim.background as AnimationDrawable
        animationDrawable.start()
    } else {
        // Stopping only clears a background that is an AnimationDrawable, so any other background
        // is left in place.
        if (control.binding.lightAnim.background != null && control.binding.lightAnim.background is AnimationDrawable) {
            control.binding.lightAnim.setBackground(null)
        }
    }
}
