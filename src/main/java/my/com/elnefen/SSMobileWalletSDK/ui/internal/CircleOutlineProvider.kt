/*
 * Clips a view to a rounded rectangle whose corner radius is half the view's width. A square view
 * becomes a circle: for example, a 200×200 view gets radius 100.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkCameraException

class CircleOutlineProvider internal constructor() : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        try {
            outline.setRoundRect(
                0, 0, view.width, view.height,
                view.width / 2f
            )
        } catch (expB: WalletSdkCameraException) {

        }

    }
}
