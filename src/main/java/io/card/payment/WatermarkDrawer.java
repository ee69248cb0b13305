package io.card.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a logo bitmap centred on the canvas origin with paint alpha 100, scaled to fit inside a
 * target box while keeping its aspect ratio. loadLogo decodes one of two drawable resources and
 * keeps it, decoding again only when no logo is loaded or the flag changes. drawLogo loads the
 * resource for a false flag if nothing was loaded yet.
 */
class WatermarkDrawer {
    private static final int ALPHA = 100;
    private final Context context;
    private Bitmap logo;
    private final Paint paint;
    private boolean useCardIoLogo;

    public WatermarkDrawer(Context context) {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setAlpha(100);
        this.logo = null;
        this.context = context;
    }

    void loadLogo(boolean useCardIoLogo) {
        if (this.logo == null || useCardIoLogo != this.useCardIoLogo) {
            this.useCardIoLogo = useCardIoLogo;
            if (useCardIoLogo) {
                this.logo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cio_card_io_logo);
            } else {
                this.logo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cio_paypal_logo);
            }
        }
    }

    public void drawLogo(Canvas canvas, float targetWidth, float targetHeight) {
        if (this.logo == null) {
            loadLogo(false);
        }
        canvas.save();
        // Example: a 200×100 logo has ratio 0.5, and a 300×300 target has ratio 1, which is not
        // below 0.5. The height therefore becomes 150, and the bitmap fills (-150,-75) to
        // (150,75).
        float bitmapAspectRatio = this.logo.getHeight() / (Integer.parseInt("0") != 0 ? 1.0f : this.logo.getWidth());
        if (targetHeight / targetWidth < bitmapAspectRatio) {
            targetWidth = targetHeight / bitmapAspectRatio;
        } else {
            targetHeight = targetWidth * bitmapAspectRatio;
        }
        float halfWidth = Integer.parseInt("0") != 0 ? 1.0f : targetWidth / 2.0f;
        float halfHeight = Integer.parseInt("0") != 0 ? 1.0f : targetHeight / 2.0f;
        canvas.drawBitmap(this.logo, new Rect(0, 0, this.logo.getWidth(), this.logo.getHeight()), new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight), this.paint);
        canvas.restore();
    }
}
