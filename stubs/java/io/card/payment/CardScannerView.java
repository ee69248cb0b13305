/*
 * Stand-in for io.card.payment.CardScannerView of the card.io card-scanner library (the app's modified
 * copy of card.io is only partly in the checkout and no registry serves it): the camera view that reads
 * a card's number. Only the members WalletSdkCardScannerActivity calls. No camera pipeline is available
 * here: restartPreview starts no preview and answers false, so the screen turns to manual card entry;
 * no card is ever detected.
 */
package io.card.payment;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CardScannerView extends FrameLayout {

    /** What the screen hosting the scanner is told. */
    public interface CardScannerViewDelegate {
        void cardScannerViewOnError(String error);

        void cardScannerViewCardDetected(CreditCard card);
    }

    private CardScannerViewDelegate delegate;
    private boolean flashOn;
    private int overlayColor;
    private RectF ocrDetectionArea;
    private boolean previewRunning;

    public CardScannerView(Context context) {
        super(context);
    }

    public CardScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardScannerViewDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(CardScannerViewDelegate delegate) {
        this.delegate = delegate;
    }

    /** The part of the preview the card number is read from. */
    public void setOcrDetectionArea(RectF area, View overlay) {
        this.ocrDetectionArea = area;
    }

    /** Starts the camera preview; false when it cannot run (no camera pipeline here). */
    public boolean restartPreview(boolean previewEnabled) {
        previewRunning = false;
        return false;
    }

    public boolean getFlashOn() {
        return flashOn;
    }

    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn && previewRunning;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public void pauseScanner() {
        previewRunning = false;
    }

    public void destroyScanner() {
        previewRunning = false;
        delegate = null;
    }
}
