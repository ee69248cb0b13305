package my.com.elnefen.SSMobileWalletCore.internal

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan

/** Clickable links inside a screen's text (terms and privacy policy on the card screens). */
object LinkTextUtils {

    /** A link in [textColor]; the screen says what a click opens. */
    abstract class LinkSpan(
        private val textColor: Int,
        private val highlightColor: Int,
        private val highlightBackgroundColor: Int,
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = textColor
            ds.bgColor = highlightBackgroundColor
            ds.linkColor = highlightColor
        }
    }

    /** Lets the links of a text view take clicks. */
    class LinkMovement : LinkMovementMethod()
}
