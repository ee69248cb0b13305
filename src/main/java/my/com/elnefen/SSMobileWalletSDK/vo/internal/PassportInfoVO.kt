/*
 * Compares passport OCR text against a reference full name and passport number, and records what
 * matched. Three setters turn raw results from Play Services vision, Huawei ML Kit and Google ML
 * Kit into one debug string. analysePassport walks LocalTextBlockVO blocks, appending matched name
 * fragments to scannedFullName and all text to fullScannedTextBlock. A block that fits a compiled
 * pattern yields the passport number, country code and expiry date from fixed character positions.
 * Neither builder is cleared, so a second analysePassport call extends the same state, and
 * isPassportMatch needs both the name and number flags.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.internal

import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray

import com.google.android.gms.vision.text.Text
import com.google.android.gms.vision.text.TextBlock
import com.huawei.hms.mlsdk.text.MLText

import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale
import java.util.regex.Pattern

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.StringSimilarity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.CountryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * A null fullName or passportNumber becomes an empty string; accuracy is a percentage compared
 * with similarity times 100, so 80.0 accepts a score of 0.8 or more.
 */
class PassportInfoVO(fullName: String?, passportNumber: String?, accuracy: Double) {
    private val TAG = StringDecoder.copyValueOf("", 52)

    private val REFERENCE_FULL_NAME = fullName ?: ""
    private val REFERENCE_PASSPORT_NUMBER = passportNumber ?: ""
    private val OCR_ACCURACY = accuracy

    var isFullNameDetected: Boolean = false
        set(value: Boolean) {
            field = value
        }
    var isPassportDetected: Boolean = false
        set(value: Boolean) {
            field = value
        }
    var isMalaysianPassportDetected: Boolean = false
        set(value: Boolean) {
            field = value
        }
    var scannedPassportNumber: String? = ""
        set(value: String?) {
            field = value
        }
    /**
     * Collects reference-name blocks and, in the fallback pass, reference words found in the full
     * text, each followed by a space.
     */
    private val scannedFullName: StringBuilder = StringBuilder()
    /**
     * Holds every block with newlines removed, space-separated, so the fallback pass can find
     * reference words inside larger blocks that the per-block containment test misses.
     */
    private val fullScannedTextBlock: StringBuilder = StringBuilder()

    var passportCountryCode: String? = ""
        private set
    var passportExpiryDate: String = ""
        private set

    /**
     * Read only by extractPassportCountryCode, where half its height sets the vertical cutoff; a
     * null rect gives a cutoff of 0.
     */
    private var passportRect: Rect? = null

    var ocrDebugValue: String = ""
        private set

    /**
     * Searched in order by lookupCountryCode; the first entry whose alpha3Code occurs in the
     * candidate wins.
     */
    private var REFERENCE_COUNTRY_CODE_LIST: List<CountryVO> = arrayListOf()

    fun setPassportRect(passportRect: Rect?) {
        this.passportRect = passportRect
    }

    fun setReferenceCountryCodeList(referenceCountryCodeList: List<CountryVO>) {
        REFERENCE_COUNTRY_CODE_LIST = referenceCountryCodeList
    }

    /**
     * Each TextBlock's component values are concatenated with no separator and blocks are joined
     * by a decoded separator; keyAt lets sparse keys with gaps still be visited.
     */
    fun setOcrDebugFromGMS(textBlockSparseArray: SparseArray<TextBlock>) {
        val debugValueList: MutableList<String> = mutableListOf()

        for (key in 0 until textBlockSparseArray.size()) {
            val text: TextBlock = textBlockSparseArray.get(textBlockSparseArray.keyAt(key))
            debugValueList.add(
                TextUtils.join("",
                    text.components.stream()
                        .map(Text::getValue)
                        .toArray { size -> arrayOfNulls<String>(size) })
            )
        }
        ocrDebugValue = TextUtils.join(StringDecoder.copyValueOf("", 76), debugValueList)
    }

    /**
     * With more than one block the block strings are concatenated; otherwise the whole text is
     * split on a decoded delimiter and empty pieces are dropped before rejoining.
     */
    fun setOcrDebugFromHMS(text: MLText) {
        if (text.blocks.size > 1) {
            ocrDebugValue = text.blocks.joinToString("") { it.stringValue }
        } else {
            val splitTextValue = text.stringValue.split(StringDecoder.copyValueOf("", 7))
            ocrDebugValue = splitTextValue.filter { it.isNotEmpty() }.joinToString("")
        }
    }

    /**
     * Each block's text is split on a decoded pattern and rejoined with trailing empty pieces
     * removed.
     */
    fun setOcrDebugFromMLKit(text: com.google.mlkit.vision.text.Text) {
        val stringBuilder = StringBuilder()

        for (block in text.textBlocks) {
            stringBuilder.append(
                TextUtils.join("",
                    block.text.split(StringDecoder.copyValueOf("", 36).toRegex(), 0)
                        .dropLastWhile { it.isEmpty() }.toTypedArray()))
            stringBuilder.append("")
        }
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        ocrDebugValue = stringBuilder.toString()
    }

    fun analysePassport(scanResults: SparseArray<LocalTextBlockVO>) {
        val value = StringDecoder.copyValueOf("", 64)
        // Compiled once per call and reused for every block's cleaned uppercase text.
        val pattern = Pattern.compile(value)

        for (scanResultCtr in 0 until scanResults.size()) {
            val textBlock = scanResults.valueAt(scanResultCtr)
            // Newlines are stripped only for the copy kept in fullScannedTextBlock; the name test
            // below uses the raw value.
            val textScanned = textBlock.value.replace("\n", "")

            fullScannedTextBlock.append(textScanned).append(" ")

            if (!StringFormatUtil.isEmptyString(REFERENCE_FULL_NAME)) {
                // The reference must contain the block, so a block "JOHN" matches reference "JOHN
                // SMITH" but "MR JOHN SMITH" does not.
                if (REFERENCE_FULL_NAME.uppercase(Locale.getDefault())
                        .contains(textBlock.value.uppercase(Locale.getDefault()))
                ) {
                    scannedFullName.append(textBlock.value).append(" ")
                    // Similarity is scored on all fragments gathered so far, so detection can turn
                    // true once enough blocks are appended; nothing here sets it back to false.
                    val stripScan = scannedFullName.toString().trim { it <= ' ' }

                    if (StringSimilarity.similarity(
                            stripScan.uppercase(Locale.getDefault()), REFERENCE_FULL_NAME
                            .uppercase(Locale.getDefault())
                        ) * 100 >= OCR_ACCURACY
                    ) {
                        isFullNameDetected = true
                    }
                }
            }

            // Cleaned with a decoded regex before matching; matches() needs the whole string to
            // fit the pattern.
            val updatedValue: String =
                textBlock.value.uppercase(Locale.getDefault())
                    .replace(StringDecoder.copyValueOf("", 27).toRegex(), "")

            val valueMatcher = pattern.matcher(updatedValue)

            if (valueMatcher.matches()) {
                // Keeps as many leading characters as the reference number has, so a 9-character
                // reference keeps positions 0 to 8 and an empty reference yields an empty string.
                scannedPassportNumber =
                    updatedValue.substring(0, REFERENCE_PASSPORT_NUMBER.length)
                isPassportDetected = true

                // Resolved only while still empty, so the first matching block fixes the code;
                // positions 10 to 12 give the three-character candidate.
                if (StringFormatUtil.isEmptyString(passportCountryCode)) {
                    val countryCode: String = updatedValue.substring(10, 13)
                    passportCountryCode = lookupCountryCode(countryCode)
                }

                // Once set, this flag stays true for later blocks and stops the fallback name pass
                // below.
                if (passportCountryCode == StringDecoder.copyValueOf("", 125)) {
                    isMalaysianPassportDetected = true
                }
                // Positions 21 to 26, six characters; kept only if all are digits, otherwise any
                // earlier expiry remains.
                val extractedExpiryDate = updatedValue.substring(21, 27)
                if (isAllDigits(extractedExpiryDate)) {
                    passportExpiryDate = extractedExpiryDate
                }
            }
        }

        // Fallback runs only when no block-level match set the name flag, the reference name is
        // non-empty and the country flag is off.
        if (!isMalaysianPassportDetected && !isFullNameDetected && !StringFormatUtil.isEmptyString(
                REFERENCE_FULL_NAME
            )
        ) {
            // Splits the uppercased reference into words on a decoded regex, dropping trailing
            // empty pieces.
            val fullNameSplit: Array<String> =
                REFERENCE_FULL_NAME.uppercase(Locale.getDefault())
                    .split(StringDecoder.copyValueOf("", 35).toRegex())
                    .dropLastWhile { v -> v.isEmpty() }.toTypedArray()
            for (i in fullNameSplit.indices) {
                if (fullScannedTextBlock.toString().uppercase(Locale.getDefault()).indexOf(fullNameSplit[i]) > 0) {
                    // The slice is cut from the original-case buffer at the index found in the
                    // uppercased copy, so extracted keeps the scanned casing while the uppercased
                    // reference word is what gets appended.
                    val extracted = fullScannedTextBlock.subSequence(
                        fullScannedTextBlock.toString().uppercase(Locale.getDefault()).indexOf(fullNameSplit[i]),
                        fullScannedTextBlock.toString().uppercase(Locale.getDefault())
                            .indexOf(fullNameSplit[i]) + fullNameSplit[i].length
                    ).toString()
                    if (!scannedFullName.toString().contains(extracted)) {
                        scannedFullName.append(fullNameSplit[i]).append(" ")
                    }
                    if(SdkRuntime.getLogger()?.isInfoEnabled == true) {
                        SdkRuntime.getLogger()?.debug(TAG +"" + i +""+ extracted)
                        SdkRuntime.getLogger()?.debug(TAG +""+ scannedFullName + "\n")
                    }
                }
            }

            // Same percentage threshold as the per-block test, now applied to the rebuilt name.
            if (StringSimilarity.similarity(
                    scannedFullName.toString().uppercase(Locale.getDefault()),
                    REFERENCE_FULL_NAME.uppercase(Locale.getDefault())
                ) * 100 >= OCR_ACCURACY
            ) {
                isFullNameDetected = true
            }
        }
    }

    fun getScannedFullName(): String {
        // Returns an empty string until detection succeeds, even if fragments were collected.
        return if (isFullNameDetected) scannedFullName.toString() else ""
    }

    val isPassportMatch: Boolean
        get() = isPassportDetected && isFullNameDetected

    /**
     * Walks characters until DONE; an empty string returns true because the loop body never runs.
     */
    private fun isAllDigits(s: String): Boolean {
        val iterator: CharacterIterator = StringCharacterIterator(s)
        while (iterator.current() != CharacterIterator.DONE) {
            if (!Character.isDigit(iterator.current())) {
                return false
            }
            iterator.next()
        }
        return true
    }

    /**
     * Rejects only lowercase letters, so digits and symbols pass and "1A<" counts as upper case
     * only; an empty string returns true.
     */
    private fun isUpperCaseOnly(s: String): Boolean {
        val iterator: CharacterIterator = StringCharacterIterator(s)
        while (iterator.current() != CharacterIterator.DONE) {
            if (Character.isLowerCase(iterator.current())) {
                return false
            }
            iterator.next()
        }
        return true
    }

    /**
     * Candidates longer than four characters, or an empty list, give null. Otherwise the first
     * country whose alpha3Code is a substring of code wins, so "ABC" matches an entry "ABC". A
     * null alpha3Code becomes "", which every candidate contains.
     */
    private fun lookupCountryCode(code: String): String? {
        return if (code.length > 4 || REFERENCE_COUNTRY_CODE_LIST.size < 1) {
            null
        } else {
            REFERENCE_COUNTRY_CODE_LIST.stream()
                .filter { countryVO -> code.contains(countryVO.alpha3Code.orEmpty()) }
                .findFirst()
                .map(CountryVO::alpha3Code)
                .orElse(null)
        }
    }

    /**
     * Scans bottom-half blocks longer than 13 characters; the first uppercase-only code found sets
     * passportCountryCode and ends the loop.
     */
    private fun extractPassportCountryCode(scanResults: SparseArray<LocalTextBlockVO>) {
        SdkRuntime.getLogger()?.debug(TAG + "")
        // A rect height of 400 gives a cutoff of 200; blocks with no bounding box are always
        // examined.
        val paddingCoefficient = (passportRect?.height() ?: 0) / 2f

        for (textCtr in 0 until scanResults.size()) {
            // Text blocks with a bounding box above the middle of the passport are skipped
            if (scanResults.valueAt(textCtr).boundingBox == null ||
                (scanResults.valueAt(textCtr).boundingBox?.top ?: 0) >= paddingCoefficient &&
                (scanResults.valueAt(textCtr).boundingBox?.bottom ?: 0) >= paddingCoefficient) {
                if (scanResults.valueAt(textCtr).value.length > 13) {
                    var scanResultsValue: String =
                        scanResults.valueAt(textCtr).value
                    // Cleaned with a decoded regex before reading fixed positions.
                    scanResultsValue = scanResultsValue.replace(StringDecoder.copyValueOf("", 58).toRegex(), "")

                    // With a leading 'P', positions 2 to 4 are the code. If those are digits,
                    // positions 0 to 8 are read as the passport number, and positions 10 to 12 are
                    // used when it equals the reference ignoring case.
                    if (scanResultsValue[0] == 'P') {
                        val extractedCountryCode: String = scanResultsValue.substring(2, 5)
                        if (isUpperCaseOnly(extractedCountryCode)) {
                            passportCountryCode = extractedCountryCode
                            break
                        } else if (isAllDigits(extractedCountryCode)) {
                            val passportCode: String = scanResultsValue.substring(0, 9)
                            if (passportCode.equals(
                                    REFERENCE_PASSPORT_NUMBER,
                                    ignoreCase = true
                                )
                            ) {
                                val extractedCountryCode2: String =
                                    scanResultsValue.substring(10, 13)
                                if (isUpperCaseOnly(extractedCountryCode2)) {
                                    passportCountryCode = extractedCountryCode2
                                    break
                                }
                            }
                        }
                    } else {
                        // Without a leading 'P', the block must start with the reference number
                        // before positions 2 to 4 are taken as the code.
                        val passportCode = scanResultsValue.substring(0, 9)
                        if (passportCode.equals(REFERENCE_PASSPORT_NUMBER, ignoreCase = true)) {
                            val extractedCountryCode = scanResultsValue.substring(2, 5)

                            if (isUpperCaseOnly(
                                    extractedCountryCode
                                )
                            ) {
                                passportCountryCode = extractedCountryCode
                                break
                            }
                        }
                    }
                }
            }

        }
    }
}
