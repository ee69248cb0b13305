/*
 * Forwards each call to SdkInternals after asserting every nullable argument with !!, and maps
 * FacadeException to 0, null or false. A null argument instead throws NullPointerException, which
 * is not caught.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.graphics.Bitmap

/** Calls into [SdkInternals], returning a default value when a call fails with [FacadeException]. */
object SafeNativeFacade {
    fun readInt(value: String?, start: Int, end: Int): Int =
        try { SdkInternals.adjustCursorForDash(value!!, start, end) } catch (e: FacadeException) { 0 }

    fun readLength(key: String?): Int =
        try { SdkInternals.expectedDigitCount(key!!) } catch (e: FacadeException) { 0 }

    fun indexOfSegment(prefix: String?, delimiter: String?, infix: String?,
                       selectionStart: Int, decimalSeparator: Int,
                       hasSelection: Boolean): Int =
        try { SdkInternals.nextCursorPosition(prefix!!, delimiter!!, infix!!, selectionStart, decimalSeparator, hasSelection) } catch (e: FacadeException) { 0 }

    @JvmStatic
    fun processBitmap(bitmap: Bitmap?): Bitmap? =
        try { SdkInternals.compressImageForUpload(bitmap!!) } catch (e: FacadeException) { null }

    fun checkString(value: String?): Boolean =
        try { SdkInternals.isValidMonthPrefix(value!!) } catch (e: FacadeException) { false }

    /**
     * Returns true regardless of any state.
     */
    @JvmStatic
    fun isSupported(): Boolean = true
}
