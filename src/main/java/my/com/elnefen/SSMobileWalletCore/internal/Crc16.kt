package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

/**
 * <pre>
 * CRC-16 helper implementations.
 *
 * Includes:
 * - CRC-16/CCITT-FALSE (init=0xFFFF, poly=0x1021), returns uppercase HEX
 * - CRC-16/ARC (reflected; init=0x0000, poly=0xA001), returns unsigned decimal
 *
 * Notes:
 * - Input is encoded as UTF-8 bytes.
 * </pre>
 */
object Crc16 {

  /**
   * Computes CRC-16/CCITT-FALSE for the given [value] and returns it as an uppercase HEX string
   * of four digits (zero-padded).
   * Returns null if an internal failure occurs.
   *
   * Parameters:
   * - poly: 0x1021
   * - init: 0xFFFF
   * - refIn/refOut: false
   * - xorOut: 0x0000
   *
   * @param value   Input string (encoded to UTF-8 bytes internally).
   * @return        Four-digit uppercase HEX string (no "0x" prefix), or null on failure.
   */
  @JvmStatic
  fun crc16CcittHex(value: String): String? = try {
    val bytes = value.toByteArray(Charsets.UTF_8)
    var crc = 0xFFFF
    val polynomial = 0x1021

    for (byteValue in bytes) {
      for (i in 0 until 8) {
        val bit = (byteValue.toInt() shr (7 - i) and 1) == 1
        val topBit = (crc shr 15 and 1) == 1
        crc = crc shl 1
        if (topBit xor bit) {
          crc = crc xor polynomial
        }
      }
    }
    // Ensure 16-bit unsigned value
    crc = crc and 0xFFFF
    String.format(Locale.ROOT, "%04X", crc)
  } catch (exp: Crc16Exception) {
    null
  }

  /**
   * Computes CRC-16/ARC (reflected) and returns the result as an unsigned decimal (0..65535).
   *
   * Parameters:
   * - poly: 0xA001 (reflected from 0x8005)
   * - init: 0x0000
   * - refIn/refOut: true (reflected)
   * - xorOut: 0x0000
   *
   * @param value Input string (encoded to UTF-8 bytes internally).
   * @return      Unsigned decimal CRC value as Int (0..65535).
   */
  fun crc16Arc(value: String): Int {
    val bytes = value.toByteArray(Charsets.UTF_8)
    var crc = 0x0000
    val polyReflected = 0xA001

    for (byteValue in bytes) {
      // XOR the byte into the low 8 bits (reflected algorithm)
      crc = crc xor (byteValue.toInt() and 0xFF)

      // 8 iterations of right-shift with reflected polynomial
      repeat(8) {
        val lsb = crc and 0x0001
        crc = crc ushr 1 // unsigned right shift to avoid sign extension
        if (lsb == 1) {
          crc = crc xor polyReflected
        }
      }
    }
    // Ensure 16-bit unsigned value is returned
    return crc and 0xFFFF
  }

}
