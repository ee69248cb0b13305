/*
 * Scores how alike two scanned strings are, cleans and transliterates them before comparison,
 * sorts an identification number into NRIC or passport, and checks bitmaps for faces. The
 * similarity wrapper passes to similarityScore, which takes the higher of the Dice and
 * Jaro-Winkler scores for names and only Jaro-Winkler otherwise. The one piece of shared state is
 * googleDetectionEnabled, set through its setter and read by hasFace. On Google Mobile Services
 * devices, hasFace can return true only after that setter has been called with true.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.face.MLFace
import io.card.payment.util.MobileServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

object StringSimilarity {

    /**
     * Read by hasFace on Google Mobile Services devices in place of any image analysis; it starts
     * false.
     */
    private var googleDetectionEnabled = false

    /** Share of the differing positions whose characters are look-alikes (0/O, 8/B, 1/I/L, 9/0); 1 when none differ. */
    @JvmStatic
    fun confusableRatio(a: String, b: String): Double {
        // Strings of different lengths score 0, because characters are compared position by
        // position.
        if (a.length != b.length) return 0.0
        // Both strings are upper-cased with the default locale so that a lower-case 'o' or 'l' is
        // checked as 'O' or 'L'.
        val A = a.uppercase(Locale.getDefault())
        val Bdef = b.uppercase(Locale.getDefault())
        var confusableCount = 0
        var diffCount = 0
        for (i in A.indices) {
            val ca = A[i]
            val cb = Bdef[i]
            if (ca != cb) {
                diffCount++
                if ((ca == '0' && cb == 'O') || (ca == 'O' && cb == '0') ||
                    (ca == 'B' && cb == '8') || (ca == '8' && cb == 'B') ||
                    (ca == 'I' && cb == '1') || (ca == '1' && cb == 'I') ||
                    (ca == 'L' && cb == '1') || (ca == '1' && cb == 'L') ||
                    (ca == 'I' && cb == 'L') || (ca == 'L' && cb == 'I') ||
                    (ca == '9' && cb == '0') || (ca == '0' && cb == '9')
                ) confusableCount++
            }
        }
        // More than two differing positions score 0 even if every one is a look-alike. For
        // example, "B0" against "8O" has two look-alike differences and scores 1.0, while "CAT"
        // against "C8T" has one difference that is not a look-alike and scores 0.0.
        if (diffCount > 2) return 0.0
        return if (diffCount == 0) 1.0 else confusableCount.toDouble() / diffCount
    }

    fun setGoogleDetectionEnabled(enabled: Boolean) { googleDetectionEnabled = enabled }

    fun transliterateCyrillic(input: String): String {
        val sb = StringBuilder()
        // Characters in the Cyrillic range below are swapped through this map, and all other
        // characters are copied unchanged.
        val cyrToLat = PreferenceKeys.cyrillicToLatinMap().orEmpty()

        val source = input

        val len = source.length
        for (i in 0 until len) {
            val ch = source[i]
            if (ch in 'Ё' until 'ӿ') {
                sb.append(cyrToLat[ch])
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    fun jaroWinklerSimilarity(a: String, b: String): Double {
        if (a == b) return 1.0
        val aLen = a.length
        val bLen = b.length
        if (aLen == 0 || bLen == 0) return 0.0

        // Characters count as matching only within this distance of each other. For two strings of
        // length 6 the window is 6/2-1 = 2.
        val matchWinDist = max(aLen, bLen) / 2 - 1
        val aMatches = BooleanArray(a.length)
        val bMatches = BooleanArray(b.length)
        var matches = 0
        for (i in 0 until aLen) {
            val start = max(0, i - matchWinDist)
            val end = min(bLen, i + matchWinDist + 1)
            for (j in start until end) {
                // Each character of b can be matched only once, and the first free match inside
                // the window is taken.
                if (a[i] == b[j] && !bMatches[j]) {
                    aMatches[i] = true
                    bMatches[j] = true
                    matches++
                    break
                }
            }
        }
        if (matches == 0) return 0.0

        var t = 0.0
        var k = 0
        for (i in 0 until aLen) {
            if (aMatches[i]) {
                // k walks through b's matched positions in order, so the nth matched character of
                // a is paired with the nth matched character of b. A mismatched pair counts as
                // half a transposition.
                while (!bMatches[k]) k++
                if (a[i] != b[k]) t += 1.0
                k++
            }
        }
        // For "MARTHA" and "MARHTA" there are 6 matches and t = 2, so jaro = (1 + 1 + 5/6)/3 ≈
        // 0.944.
        val jaro = (matches.toDouble() / aLen + matches.toDouble() / bLen + (matches - t / 2.0) / matches) / 3.0

        val l = min(aLen, bLen)
        var i = 0
        var prefix = 0
        while (i < l && a[i] == b[i]) { prefix++; i++ }
        // The common prefix counts for at most 4 characters, each weighted 0.1. With "MAR" as the
        // prefix the score becomes 0.944 + 0.3·0.056 ≈ 0.961.
        val lp = min(4, prefix)
        return jaro + 0.1 * lp * (1 - jaro)
    }

    @JvmStatic
    fun jaccardPercent(str1: String, str2: String, caseSensitive: Boolean?): Double {
        val setA = HashSet<Char>()
        val setB = HashSet<Char>()
        for (c in str1.toCharArray()) setA.add(c)
        for (c in str2.toCharArray()) setB.add(c)
        val intersection = HashSet(setA)
        intersection.retainAll(setB)
        val union = HashSet(setA)
        union.addAll(setB)
        return intersection.size.toDouble() / union.size * 100.0
    }

    @JvmStatic
    fun diceCoefficient(s1: String, s2: String): Double {
        fun bigrams(s: String): HashSet<String> {
            val set = HashSet<String>()
            val trimmed = s.trim { it <= ' ' }
            // A trimmed string shorter than two characters gives an empty set.
            for (i in 0 until trimmed.length - 1) {
                set.add("${trimmed[i]}${trimmed[i + 1]}")
            }
            return set
        }
        val b1 = bigrams(s1)
        val b2 = bigrams(s2)
        val intersection = HashSet(b1)
        intersection.retainAll(b2)
        // For "night" and "nacht", only "ht" is shared among 4 + 4 bigrams, giving 2/8 = 0.25.
        // When both sets are empty the result is 0/0, which the next line turns into 0.
        val dice = (2.0 * intersection.size) / (b1.size + b2.size)
        return if (dice.isNaN()) 0.0 else dice
    }

    /**
     * How alike two scanned texts are, from 0 to 1: for names the better of the Dice and
     * Jaro-Winkler scores (the two formatScores logs), for other words the Jaro-Winkler score.
     */
    @JvmStatic
    fun similarityScore(a: String, b: String, isName: Boolean): Double =
        if (isName) max(diceCoefficient(a, b), jaroWinklerSimilarity(a, b)) else jaroWinklerSimilarity(a, b)

    @JvmStatic
    @JvmOverloads
    fun similarity(a: String, b: String, isName: Boolean = false): Double = similarityScore(a, b, isName)

    /** A scanned word with everything but letters, digits and spaces taken out. */
    @JvmStatic
    fun cleanText(text: String?): String = text.orEmpty().filter { it.isLetterOrDigit() || it == ' ' }.trim()

    /** A scanned line with its Cyrillic look-alikes written in Latin letters and its spaces evened out. */
    @JvmStatic
    fun normalize(text: String?): String = transliterateCyrillic(text.orEmpty()).trim().replace(Regex("\\s+"), " ")

    fun identificationTypeOf(num: String?): SSMobileWalletCoreEnumType.IdentificationType {
        // The number is classed as NRIC if the decoded pattern occurs anywhere in it, and as
        // passport otherwise.
        return if (Pattern.compile(StringDecoder.copyValueOf("", 2)).matcher(num).find()) {
            SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC
        } else {
            SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport
        }
    }

   fun hasFace(context: Context?, img: Bitmap?): Boolean {
        if (img == null) return false
        // A null context, or any service type other than Google or Huawei, gives false.
        return when (context?.let { ErrorMessageFormatter.getMobileServiceType(it) }) {
            MobileServiceType.GOOGLE_MOBILE_SERVICE -> googleDetectionEnabled
            // Only on Huawei devices is the image actually analysed, through the HMS face
            // analyzer.
            MobileServiceType.HUAWEI_MOBILE_SERVICE -> detectFaces(img).size() > 0
            else -> false
        }
    }

    private fun detectFaces(img: Bitmap): SparseArray<MLFace> {
        val analyzer = MLAnalyzerFactory.getInstance().faceAnalyzer
        val face = analyzer.analyseFrame(MLFrame.fromBitmap(img))
        // The analyzer is stopped after one frame, and an IOException from stopping is logged
        // instead of thrown, so the detected faces are still returned.
        try { analyzer.stop() } catch (e: IOException) { WalletCoreLog.getLogger()?.error("${e.localizedMessage}") }
        return face
    }

    /**
     * Builds a text from two decoded format strings, each filled with the pair of scores or the
     * pair of names, and places both inside an outer decoded format.
     */
    fun formatScores(diceScore: Double, jwScore: Double, name1: String?, name2: String?): String = String.format(
        StringDecoder.copyValueOf("", 25),
        StringDecoder.copyValueOf("", 49),
        String.format(StringDecoder.copyValueOf("", 119), diceScore, jwScore),
        String.format(StringDecoder.copyValueOf("", 36), name1, name2)
    )
}
