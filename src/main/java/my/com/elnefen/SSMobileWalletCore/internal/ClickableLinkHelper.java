/*
 * Renders clickable link spans with a colour for the pressed state and routes touches to them.
 * LinkTouchMethod turns each touch position into a text offset and finds the ClickableLinkSpan
 * there. On touch down it marks that span pressed and selects its range. If the finger moves off
 * the span, the press is cleared. On release, super.onTouchEvent runs only when a span is still
 * pressed, so a drag that leaves the link does not click it. The pressed span is kept between
 * events in one field.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class ClickableLinkHelper {

    /**
     * Draw state depends on pressed, so a span shows pressedColor only while it is pressed, with a
     * fixed background and an underline.
     */
    public static abstract class ClickableLinkSpan extends ClickableSpan {
        private boolean pressed;
        private int normalColor;
        private int pressedColor;
        private int backgroundColor;

        public ClickableLinkSpan(int normalColor, int pressedColor, int backgroundColor) {
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.backgroundColor = backgroundColor;
        }

        public void setPressed(boolean pressed) {
            try {
                this.pressed = pressed;
            } catch (LinkSpanException e) {
                //Do nothing to avoid crashing
            }
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            try {
                super.updateDrawState(drawState);
                // Runs after the superclass has applied its own colour and underline, so these
                // values replace them.
                drawState.setColor(pressed ? pressedColor : normalColor);
                drawState.bgColor = backgroundColor;
                drawState.setUnderlineText(true);
            } catch (LinkSpanException e) {
                //Do nothing to avoid crashing
            }
        }

    }

    public static class LinkTouchMethod extends LinkMovementMethod {

        /**
         * The span found on touch down. It is cleared when the finger leaves that span or the
         * gesture ends, and later events compare against it.
         */
        private ClickableLinkSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Whatever span is found, even null, replaces the stored one, so each gesture
                    // starts fresh.
                    pressedSpan = findSpan(widget, buffer, event);
                    if (pressedSpan != null) {
                        pressedSpan.setPressed(true);
                        // Selecting the span's range highlights the link while it is held.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(pressedSpan),
                                buffer.getSpanEnd(pressedSpan));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ClickableLinkSpan touchedSpan = findSpan(widget, buffer, event);
                    // Only a change of span clears the press. Moving within the same span keeps
                    // it, and moving back onto the link after leaving does not restore it.
                    if (pressedSpan != null && touchedSpan != pressedSpan) {
                        pressedSpan.setPressed(false);
                        pressedSpan = null;
                        Selection.removeSelection(buffer);
                    }
                } else {
                    if (pressedSpan != null) {
                        pressedSpan.setPressed(false);
                        // The superclass handles ACTION_UP by calling onClick on the span under
                        // the touch, so the click fires only if a press survived the whole
                        // gesture.
                        super.onTouchEvent(widget, buffer, event);
                    }
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
                // Consumes every touch event, so the TextView gets no other default handling of
                // these touches.
                return true;
            } catch (LinkSpanException e) {
                //Do nothing to avoid crashing
                return false;
            }
        }

        /**
         * Both ends are inclusive, so an offset equal to the span end still counts as inside it.
         */
        private boolean isWithinSpan(int positionInText, Spannable buffer, Object span) {
            return positionInText >= buffer.getSpanStart(span)
                    && positionInText <= buffer.getSpanEnd(span);
        }

        /**
         * Maps view coordinates to text coordinates by removing total padding and adding scroll.
         * For example, x 120 with left padding 20 and scrollX 0 gives 100. The layout then gives
         * the line and the character offset.
         */
        private ClickableLinkSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int positionInText = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns spans touching that offset. Only the first one is
            // checked and returned.
            ClickableLinkSpan[] spans = buffer.getSpans(positionInText, positionInText, ClickableLinkSpan.class);
            if (spans.length > 0 && isWithinSpan(positionInText, buffer, spans[0])) {
                return spans[0];
            }

            return null;
        }
    }
}
