// Stand-in for uCrop com.yalantis.ucrop.UCropFragmentCallback (not served by any registry here).
package com.yalantis.ucrop;

/** Told by UCropFragment when cropping starts/stops and how it ended. */
public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
