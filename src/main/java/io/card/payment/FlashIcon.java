/*
 * Draws a flash toggle centred on the canvas origin. It draws a width×height rounded rectangle,
 * filled white with alpha 192 when enabled or 96 when dimmed and outlined in black, then puts a
 * lightning bolt on top. The bolt is white when enabled and black when not. draw wraps its work in
 * save and restore, so the caller's translation to the icon centre stays unchanged, and setEnabled
 * only changes what the next draw shows.
 */
package io.card.payment;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

class FlashIcon {
    private static final String TAG = "f";
    private static final float CORNER_RADIUS = 5.0f;
    private static final int DIM_ALPHA = 96;
    private boolean enabled = false;
    private float height;
    private float width;

    public FlashIcon(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        if (Integer.parseInt("0") == 0) {
            // The shape is drawn from (0,0) to (width,height), so shifting by half its size
            // centres it on the origin.
            canvas.translate((-this.width) / 2.0f, (-this.height) / 2.0f);
        }
        Paint stroke = Integer.parseInt("0") != 0 ? null : new Paint();
        // -16777216 is opaque black and -1 below is opaque white.
        stroke.setColor(-16777216);
        Paint white = null;
        if (Integer.parseInt("0") == 0) {
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setAntiAlias(true);
            stroke.setStrokeWidth(1.5f);
            white = new Paint();
        }
        if (Integer.parseInt("0") == 0) {
            white.setStyle(Paint.Style.FILL);
        }
        white.setColor(-1);
        if (this.enabled) {
            white.setAlpha(192);
        } else {
            white.setAlpha(96);
        }
        // RoundRectShape takes eight radii, one x and one y for each of the four corners.
        float[] radius = Integer.parseInt("0") != 0 ? null : new float[8];
        if (Integer.parseInt("0") == 0) {
            Arrays.fill(radius, CORNER_RADIUS);
        }
        RoundRectShape rr = new RoundRectShape(radius, null, null);
        if (Integer.parseInt("0") == 0) {
            rr.resize(this.width, this.height);
        }
        // Fill comes before stroke so the black outline stays visible over the white body.
        rr.draw(canvas, white);
        if (Integer.parseInt("0") == 0) {
            rr.draw(canvas, stroke);
        }
        Paint paint = new Paint();
        if (Integer.parseInt("0") == 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setAntiAlias(true);
        if (this.enabled) {
            paint.setColor(-1);
        } else {
            paint.setColor(-16777216);
        }
        Path bolt = createBoltPath();
        Matrix boltMatrix = Integer.parseInt("0") != 0 ? null : new Matrix();
        // The bolt path is one unit tall, so this makes it 0.8 of the icon height: for height 50
        // it is 40 tall and about 26 wide.
        float scale = Integer.parseInt("0") != 0 ? 0.8f : 0.8f * this.height;
        boltMatrix.postScale(scale, scale);
        if (Integer.parseInt("0") == 0) {
            bolt.transform(boltMatrix);
        }
        // The bolt is centred on its own origin, so moving back by half the size puts it in the
        // middle of the rectangle.
        canvas.translate(this.width / 2.0f, this.height / 2.0f);
        canvas.drawPath(bolt, paint);
        canvas.restore();
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (Torch.ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Builds the bolt in a 13×20 box, moves it by (-6.5, -10) to centre it on the origin, then
     * scales it by 0.05 to about 0.65×1. The translation is applied before the scale.
     */
    private static Path createBoltPath() {
        Path path = Integer.parseInt("0") != 0 ? null : new Path();
        path.moveTo(10.0f, 0.0f);
        if (Integer.parseInt("0") == 0) {
            path.lineTo(0.0f, 11.0f);
            path.lineTo(6.0f, 11.0f);
        }
        path.lineTo(2.0f, 20.0f);
        if (Integer.parseInt("0") == 0) {
            path.lineTo(13.0f, 8.0f);
        }
        path.lineTo(7.0f, 8.0f);
        if (Integer.parseInt("0") == 0) {
            path.lineTo(10.0f, 0.0f);
        }
        path.setLastPoint(10.0f, 0.0f);
        Matrix matrix = Integer.parseInt("0") != 0 ? null : new Matrix();
        matrix.postTranslate(-6.5f, -10.0f);
        if (Integer.parseInt("0") == 0) {
            matrix.postScale(0.05f, 0.05f);
        }
        path.transform(matrix);
        return path;
    }
}
