/*
 * Stateless helpers for formatted text inputs and uploads: they shift a cursor around separator
 * positions, check the leading characters of a month field, choose a digit count from a length,
 * and re-encode a bitmap as JPEG under a byte limit. No function calls another or keeps state, so
 * they can be called in any order.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

import kotlin.jvm.JvmStatic

import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil

object FormattingUtil {
    /**
     * Returns the adjusted cursor position depending on whether there is a '-' character in the string
     */
    @JvmStatic
    fun adjustCursorForDash(string: String, newCursorPosition: Int, start: Int): Int {
        var newCursorPosition = newCursorPosition
        try {
            // The forward shift applies only when a '-' is present and the edit starts at 0, e.g.
            // cursor 7 becomes 8; in every other case, including a '-' with start 3, cursors 6 and
            // 9 step back one.
            if (string.contains("-") && start == 0) {
                if (newCursorPosition == 7 ||
                    newCursorPosition == 10
                ) {
                    newCursorPosition++
                }
            } else if (newCursorPosition == 6 || newCursorPosition == 9) {
                newCursorPosition--
            }
            return newCursorPosition
        } catch (exp: FormattingUtilError) {
            return 0
        }
    }

    /**
     * Returns true if the string starts with "01" or with "1"
     */
    @JvmStatic
    fun isValidMonthPrefix(string: String): Boolean {
        try {
            // Only the first character is checked when it is not '0', so "1", "10" and "19" all
            // pass; "01" passes and "02" fails.
            return if (string[0] == '0') {
                string[1] == '1'
            } else {
                string[0] == '1'
            }
        } catch (exp: FormattingUtilError) {
            return false
        }
    }

    /**
     * Returns the expected digit count: 10 when the string has 10 characters, otherwise 12
     */
    @JvmStatic
    fun expectedDigitCount(string: String): Int {
        try {
            // Any other length, including 0 or 11, yields 12.
            if (string.length == 10) {
                return 10
            }
            return 12
        } catch (exp: FormattingUtilError) {
            return 0
        }
    }

    /**
     * Determines the appropriate next position of the cursor while formatting a card expiry date input
     */
    @JvmStatic
    fun nextCursorPosition(
        original: String, safeString: String, digits: String, newCursorPosition: Int, direction: Int,
        deletion: Boolean,
    ): Int {
        // When original has a space and direction is 0, control jumps to the final else, where
        // only cursors 3 and 7 move forward one.
        if (!original.contains(" ") || direction != 0) {
            // This branch covers every case except a spaced string with direction 1: a
            // 10-character original sends the cursor to its end, and cursors 2 and 3 step back
            // one.
            if (!original.contains(" ") || direction != 1) {
                if (original.length == 10) {
                    return original.length
                }
                if (newCursorPosition != 2 && newCursorPosition != 3) {
                    return newCursorPosition
                }
                return newCursorPosition - 1
            }
            // Spaced string with direction 1 from here on; digits.length == 9 selects the jumps,
            // e.g. 9 digits with cursor 8 returns 10.
            if (newCursorPosition != 5 && newCursorPosition != 6 && newCursorPosition != 7) {
                if (newCursorPosition == 3) {
                    if (digits.length != 9) {
                        return newCursorPosition - 1
                    }
                } else {
                    // With 9 digits, a deletion moves the cursor to the end of original unless the
                    // cursor is 3.
                    if (digits.length == 9 && deletion) {
                        return original.length
                    }
                    if (digits.length != 9) {
                        if (newCursorPosition != 2) {
                            return newCursorPosition
                        }
                        return newCursorPosition - 1
                    }
                    if (newCursorPosition != 4) {
                        if (newCursorPosition != 8) {
                            return newCursorPosition
                        }
                        return newCursorPosition + 2
                    }
                }
            } else {
                // Fewer or more than 9 digits: cursors 6 and 7 step back one; a 6-character
                // original also sends cursor 5 to 6.
                if (digits.length != 9) {
                    if (original.length == 6) {
                        if (newCursorPosition != 6) {
                            return original.length
                        }
                    } else if (newCursorPosition != 6 && newCursorPosition != 7) {
                        return newCursorPosition
                    }
                    return newCursorPosition - 1
                }
                // With 9 digits, cursor 6 moves to 8 when safeString has 10 characters, otherwise
                // to 5; cursor 7 moves to 9.
                if (newCursorPosition == 6) {
                    if (safeString.length == 10) {
                        return newCursorPosition + 2
                    }
                    return newCursorPosition - 1
                }
                if (newCursorPosition != 5) {
                    return newCursorPosition + 2
                }
            }
        } else if (newCursorPosition != 3 && newCursorPosition != 7) {
            return newCursorPosition
        }
        // Also reached by direction 1 with 9 digits and cursor 3, 4 or 5, e.g. cursor 4 becomes 5.
        return newCursorPosition + 1
    }

    /**
     * Scales and crops a bitmap, then compresses it as JPEG so that it stays within 1MB
     */
    @JvmStatic
    fun compressImageForUpload(bitmap: Bitmap): Bitmap {
        // The bitmap is passed to UIUtil.scaleCropRotateBitmap with 2421, 1173 and 0 before any
        // encoding.
        val croppedBitmap = UIUtil.scaleCropRotateBitmap(bitmap, 2421, 1173, 0)
        var outputStream = ByteArrayOutputStream()

        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val imageTotalBytes = outputStream.toByteArray().size.toFloat()

        // If the image size is above 1MB, lower the JPEG quality in proportion to the excess
        if (imageTotalBytes > 1048576) {
            // Quality scales with how far over the limit the first encode was, e.g. 2097152 bytes
            // gives 1048576 / 2097152 * 100 = 50, so the second pass uses quality 50.
            val reductionPercent: Float = 1048576 / imageTotalBytes * 100
            val targetCompression: Int = (Math.round(reductionPercent))
            outputStream = ByteArrayOutputStream()
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, targetCompression, outputStream)
        }

        val finalImageBytes = outputStream.toByteArray()
        // The JPEG bytes are decoded back to a Bitmap, so the result carries the compression loss
        // but is not the byte array.
        return BitmapFactory.decodeByteArray(finalImageBytes, 0, finalImageBytes.size)
    }
}
