package my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view drawn over the camera preview of the face scanner: the face trackers add their graphic
 * while a face is seen and remove it when the face is gone.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    private final Set<T> graphics = new LinkedHashSet<>();

    /** One thing drawn on the overlay, redrawn when its owner changes it. */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public void invalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGraphic(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void removeGraphic(T graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
