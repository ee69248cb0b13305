package my.com.elnefen.SSMobileWalletCore.internal

import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Scan-to-pay reads the scanned merchant code through MerchantQRHelper; SpendingManager refuses
 * the scan when that throws QRParseException. A code whose fields are not id, two-digit length
 * and content is refused that way. (A well-formed code goes no further than the hidden separator
 * of the merchant account tag range: README.)
 */
class MerchantQRParserTest {

    @Test
    fun codesWhoseFieldsAreNotIdLengthContentAreRefused() {
        // the first field announces five characters, two follow
        assertThrows(QRParseException::class.java) { MerchantQRHelper.parseMerchantQR("0105ab") }
        // the length is not a number
        assertThrows(QRParseException::class.java) { MerchantQRHelper.parseMerchantQR("00AB01") }
    }
}
