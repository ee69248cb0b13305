package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Public callback interface for receiving size change events.
 */
public interface SizeChangeListener {
    /**
     * Receives the new width and height only. The previous size is not passed.
     */
    void onSizeChanged(int width, int height);
}
