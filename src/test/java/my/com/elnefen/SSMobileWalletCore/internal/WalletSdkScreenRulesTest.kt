package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules the SDK's screens rest on: how a card number and an address are shown, which names may be
 * printed on a card, that a profile's blank e-mail is refused, how a hex field of odd length is
 * read, and how the ID scanners match a scanned line with the name they look for.
 */
@RunWith(RobolectricTestRunner::class)
class WalletSdkScreenRulesTest {

    @Test
    fun aCardNumberShowsInGroupsOfFourAndMaskedOnlyItsLastFour() {
        assertEquals("4111 1111 2222 3456", ErrorMessageFormatter.formatCardNumber("4111111122223456", false))
        assertEquals("**** **** **** 3456", ErrorMessageFormatter.formatCardNumber("4111 1111 2222 3456", true))
    }

    @Test
    fun anAddressShowsItsFilledPartsOnOneLine() {
        val address = SSAddressVO().apply {
            addressLine1 = "12 Jalan Ampang"
            addressLine2 = ""
            postalCode = "50450"
            city = "Kuala Lumpur"
            state = "Wilayah Persekutuan"
        }
        assertEquals("12 Jalan Ampang, 50450, Kuala Lumpur, Wilayah Persekutuan", ErrorMessageFormatter.formatAddress(address))
    }

    @Test
    fun aNameOnACardTakesLettersDigitsSpacesAndNamePunctuationOnly() {
        assertTrue(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Siti Nur-Aisyah bt. Ahmad"))
        assertTrue(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Tan & Sons (M) Sdn Bhd"))
        assertFalse(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Ali <script>"))
        assertFalse(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Ali; Abu"))
    }

    @Test
    fun aBlankEmailIsRefused() {
        assertFalse(StringFormatUtil.checkEmailFormat(""))
    }

    @Test
    fun anOddLengthHexFieldIsReadWithALeadingZero() {
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), HexUtil.decode("abc"))
    }

    @Test
    fun aScannedNameWithOcrSlipsMatchesBetterThanAnotherName() {
        val wanted = "muhammad ali bin abu"
        val slipped = StringSimilarity.similarityScore("muhamrnad ali bin abu", wanted, true)
        val other = StringSimilarity.similarityScore("lim wei jie", wanted, true)
        assertEquals(1.0, StringSimilarity.similarityScore(wanted, wanted, true), 0.0)
        assertTrue("$slipped > 0.9", slipped > 0.9)
        assertTrue("$other < 0.7", other < 0.7)
        assertEquals("MUHAMMAD ALI 880101", StringSimilarity.cleanText(" MUHAMMAD, ALI* 880101 "))
    }
}
