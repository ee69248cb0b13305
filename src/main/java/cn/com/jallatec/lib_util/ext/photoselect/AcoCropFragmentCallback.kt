/*
 * Extends uCrop's fragment callback with a crop-finish default that ignores the result.
 */
package cn.com.jallatec.lib_util.ext.photoselect

import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

interface AcoCropFragmentCallback : UCropFragmentCallback {
    override fun onCropFinish(result: UCropFragment.UCropResult) {

    }
}
