/*
 * Keeps the most recent Face and a selected index for a graphic on a scanner GraphicOverlay;
 * setFace stores the face and calls invalidate so the overlay can redraw.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.graphics.Canvas;

import com.google.android.gms.vision.face.Face;

import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.GraphicOverlay;

public class FaceOverlay extends GraphicOverlay.Graphic
{
    /**
     * volatile, so a face stored by setFace on one thread is visible to any thread that reads it
     * afterwards.
     */
    private volatile Face face;
    private int selectedIndex;

    public FaceOverlay(GraphicOverlay overlay)
    {
        super(overlay);
    }

    // <editor-fold defaultstate="collapsed" desc="Getter Methods">
    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Setter Methods">
    public void setSelectedIndex(int selectedIndex)
    {
        try {
            this.selectedIndex = selectedIndex;
        } catch (WalletResourceException2 ignored) {
        }
    }

    /**
     * The face is stored before invalidate, so a redraw that the call triggers sees the new face.
     */
    public void setFace(Face face) {
        try {
            this.face = face;
            this.invalidate();
        } catch (WalletResourceException2 ignored) {
        }
    }
    // </editor-fold>

    @Override
    public void draw(Canvas canvas)
    {
    }
}
