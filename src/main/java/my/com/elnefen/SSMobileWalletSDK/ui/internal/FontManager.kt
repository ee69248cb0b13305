/*
 * Loads typefaces from font resources through one lazily created shared instance, and each lookup
 * returns null instead of passing on an SdkRuntimeException.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeException

class FontManager {
    /**
     * Delegates to getFont with the roboto_regular resource and returns null when that lookup
     * throws SdkRuntimeException.
     */
    fun getRobotoRegularTypeface(context: Context): Typeface? {
        try {
            return getFont(context, R.font.roboto_regular)
        } catch (e: SdkRuntimeException) {
            return null
        }
    }

    fun getFont(context: Context, resId: Int): Typeface? {
        try {
            return ResourcesCompat.getFont(context, resId)
        } catch (e: SdkRuntimeException) {
            return null
        }
    }

    companion object {
        /**
         * Shared instance; it is null until getOrCreateInstance first runs, and null again after
         * clearInstance.
         */
        private var INSTANCE: FontManager? = null

        // Lazily creates the shared instance with double-checked locking
        @JvmStatic
        fun getOrCreateInstance(): FontManager {
            if (null == INSTANCE) {
                synchronized(FontManager::class.java) {
                    if (null == INSTANCE) {
                        INSTANCE = FontManager()
                    }
                }
            }
            return INSTANCE!!
        }

        @JvmStatic
        fun clearInstance() {
            // The next getOrCreateInstance call then builds a fresh FontManager.
            INSTANCE = null
        }
    }
}
