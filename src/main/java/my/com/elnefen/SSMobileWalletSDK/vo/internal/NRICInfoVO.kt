/*
 * Extracts an ID number, a full name and an address from identity-card OCR output. It accepts
 * Google Mobile Vision text blocks, Huawei ML Kit blocks or a plain string. Each process method
 * clears the three fields and finds the line that matches an ID-number pattern. It then walks the
 * remaining lines: a line is skipped if any word scores at or above the threshold against an entry
 * of ConstantsHolder.lookupTable, or sits off-column from the ID line. Lines scoring like the
 * expected name become fullName, and the rest are collected into address. ocrDebugValue keeps a
 * flattened copy of the raw text.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.internal

import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray
import com.google.android.gms.vision.text.Element
import com.google.android.gms.vision.text.Line
import com.google.android.gms.vision.text.Text
import com.google.android.gms.vision.text.TextBlock
import com.huawei.hms.mlsdk.text.MLText
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ConstantsHolder
import my.com.elnefen.SSMobileWalletCore.internal.StringSimilarity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.util.Locale
import java.util.regex.Pattern

open class NRICInfoVO {

    /**
     * Reading strips every match of the StringDecoder.copyValueOf pattern, but writes store the
     * OCR line unchanged, so the backing field keeps the unstripped text.
     */
    var nricNo = ""
        get() {
            return if (TextUtils.isEmpty(field)) {
                ""
            } else field.replace(StringDecoder.copyValueOf("", 20).toRegex(), "")
        }
    /**
     * Public read, written only here or in subclasses; each process method resets it to empty
     * before parsing.
     */
    var fullName = ""
        protected set
    var address = ""
        protected set
    /**
     * Filled by setOcrDebugFromGMS or setOcrDebugFromHMS; the process methods never clear it, so
     * it can describe an earlier scan.
     */
    private var ocrDebugValue = ""

    protected fun setOcrDebugValue(ocrDebugValue: String) {
        this.ocrDebugValue = ocrDebugValue
    }

    fun getOcrDebugValue(): String {
        return ocrDebugValue
    }

    /**
     * A caller-supplied empty fullName disables every name match, so non-flagged lines can only go
     * to address.
     */
    fun processGMSText(text: SparseArray<TextBlock>?, fullName: String, threshold: Double) {
        nricNo = ""
        this.fullName = ""
        this.address = ""
        // Null or empty input leaves all three fields empty and the debug value untouched.
        if (text == null || text.size() == 0) return
        // The debug copy is taken before the ID line is removed below, so it still contains that
        // line.
        setOcrDebugFromGMS(text)
        var boundingBox: Rect? = null
        // With one block, index is the line position inside that block (count, which is not reset
        // between blocks); with several blocks, it is the block position.
        var index = -1
        var count = 0
        val tempAddress = ArrayList<String>()
        // Locate the NRIC number line and drop it from the recognised text
        for (key in 0 until text.size()) {
            val blockText = text.valueAt(key)
            val block = blockText.components
            val iterator: MutableIterator<Text> = block.iterator()
            while (iterator.hasNext()) {
                val words = iterator.next() as Line
                val pattern = Pattern.compile(StringDecoder.copyValueOf("", 22))
                val matcher = pattern.matcher(words.value)
                if (matcher.find()) {
                    // A single block has its ID line measured alone; with several blocks, the
                    // whole block's box becomes the reference and the whole block is dropped.
                    if (text.size() == 1) {
                        boundingBox = words.boundingBox
                        index = count
                    } else {
                        boundingBox = blockText.boundingBox
                        index = key
                    }
                    nricNo = words.value
                    break
                }
                count++
            }
            // Removing the line from the block's component list means the name and address passes
            // below never see it.
            if (index != -1 && text.size() == 1) block.removeAt(index)
        }
        // SparseArray.removeAt takes a position, which matches key because blocks were read with
        // valueAt.
        if (index != -1 && text.size() > 1) text.removeAt(index)
        // Used as the vertical reference for address lines only when no ID line was found.
        var nameBoundingBox: Rect? = null
        for (key in 0 until text.size()) {
            val blockText = text.valueAt(key)
            val block = blockText.components
            val words: Array<String> = block.toTypedArray().map { str: Text ->
                str.value
            }.toTypedArray()
            // findMatchingIndices also assigns this.fullName: the matched lines, or empty when
            // nothing matched. The next block is then tried again.
            if (StringFormatUtil.isEmptyString(this.fullName) && !StringFormatUtil.isEmptyString(fullName)) {
                val indices = findMatchingIndices(words, fullName)

                if (!indices.isEmpty()) {
                    // Removing from the highest index down keeps the lower indices valid; for
                    // example, [1, 2] removes 2 and then 1.
                    indices.reverse()
                    for (n in indices) {
                        if (boundingBox == null && nameBoundingBox == null)
                            nameBoundingBox = block[n].boundingBox

                        block.removeAt(n)
                    }
                }
            }
            // Built from words, which was captured before the name lines were removed, so value
            // still holds the whole block's text for the prefix match below.
            val value = TextUtils.join(" ", words)
            var componentSize = block.size
            var count = 0
            while (count < componentSize) {
                val words = block[count] as Line
                val bestG5gWordMatch = ArrayList<String>()
                // A word joins the list when it scores at or above the threshold against a lookup
                // entry. Otherwise it joins when its line is off-column from the ID line; each
                // needle re-tests every word.
                for (needle in ConstantsHolder.lookupTable) {
                    val components = words.components
                    val iterator: MutableIterator<Text> = components.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Element
                        val confidence =
                            StringSimilarity.similarityScore(next.value.lowercase(Locale.getDefault()), needle.lowercase(Locale.getDefault()),false)
                        if (confidence >= threshold) bestG5gWordMatch.add(next.value) else if (boundingBox != null) {
                            // With an ID left of 100, the bounds are 120 and -80, so a line
                            // starting at x=130 is flagged. The lower bound is negative whenever
                            // left is positive.
                            val leftSub = boundingBox.left * 0.20
                            val fontFilter = intArrayOf(
                                (leftSub + boundingBox.left).toInt(),
                                (leftSub - boundingBox.left).toInt()
                            )
                            if (words.boundingBox.left > fontFilter[0] || words.boundingBox.left < fontFilter[1]) bestG5gWordMatch.add(
                                next.value
                            )
                        }
                    }
                }
                // Only lines with no flagged word can become the name or part of the address.
                if (bestG5gWordMatch.size == 0) {
                    var nameSimilarity = 0.0
                    if (!StringFormatUtil.isEmptyString(fullName)) {
                        nameSimilarity =
                            StringSimilarity.similarityScore(words.value.lowercase(Locale.getDefault()), fullName.lowercase(Locale.getDefault()),true)
                    }
                    // A whole-line match has no emptiness guard, so a later matching line replaces
                    // an earlier fullName.
                    if (nameSimilarity >= threshold) {
                        this.fullName = words.value
                        if (boundingBox == null && nameBoundingBox == null)
                            nameBoundingBox = words.boundingBox
                    } else if (this.fullName.isEmpty() && !StringFormatUtil.isEmptyString(fullName)) {
                        // For a 12-character expected name, the first 12 characters of the joined
                        // block are trimmed and scored. On a match, the remainder of the block
                        // text becomes an address entry.
                        if (value.length > fullName.length) {
                            val possibleName = value.substring(0, fullName.length)
                                .trim { it <= ' ' }
                            nameSimilarity =
                                StringSimilarity.similarityScore(possibleName.lowercase(Locale.getDefault()), fullName.lowercase(Locale.getDefault()),true)
                            if (nameSimilarity >= threshold) {
                                this.fullName = possibleName
                                tempAddress.add(value.replace(possibleName, ""))
                            } else if (words.boundingBox.centerY() >
                                (boundingBox?.centerY() ?: nameBoundingBox?.centerY() ?: 0)
                            ) tempAddress.add(words.value)
                        } else if (words.boundingBox.centerY() >
                            (boundingBox?.centerY() ?: nameBoundingBox?.centerY() ?: 0)
                        ) tempAddress.add(words.value)
                    } else if (words.boundingBox.centerY() >
                        (boundingBox?.centerY() ?: nameBoundingBox?.centerY() ?: 0)
                    ) tempAddress.add(words.value)
                }
                componentSize = block.size
                count++
            }
        }
        if (!tempAddress.isEmpty()) {
            // Drop address lines that sit above the name
            if (boundingBox == null && nameBoundingBox != null) {
                val centerY = nameBoundingBox.centerY()
                // Rect.centerY can be -1 only for degenerate boxes, and such a centre is not used
                // as a cutoff.
                if (centerY != -1) for (key in 0 until text.size()) {
                    val blockText = text.valueAt(key)
                    val block = blockText.components
                    for (lineIndex in 0 until block.size) {
                        val line = block[lineIndex] as Line
                        // Matching is by text, and remove drops only the first equal entry.
                        if (tempAddress.contains(line.value) && line.boundingBox.centerY() < centerY) {
                            tempAddress.remove(line.value)
                        }
                    }
                }
            }
            // Lines are joined in the order they were collected: block order, then line order.
            this.address = TextUtils.join(StringDecoder.copyValueOf("", 96), tempAddress)
        }
    }
    
    /**
     * Each of the first three checks uses matches(), so the whole string must fit; patternTwo and
     * patternThree are combined into one regex. The final replacement applies to every input.
     */
    protected fun normalizeText(str: String): String {
        var outText = str
        val patternOne = StringDecoder.copyValueOf("", 110)
        val patternTwo = StringDecoder.copyValueOf("", 69)
        val patternThree = StringDecoder.copyValueOf("", 77)
        val patternFour = StringDecoder.copyValueOf("", 72)
        if (Pattern.compile(patternOne, Pattern.CASE_INSENSITIVE).matcher(outText).matches()) {
            outText = outText.replace("".toRegex(), "")
        }
        if (Pattern.compile(patternTwo + "" + patternThree, Pattern.CASE_INSENSITIVE).matcher(outText)
                .matches()
        ) {
            outText = outText.replace("".toRegex(), "")
        }
        if (Pattern.compile(patternFour, Pattern.CASE_INSENSITIVE).matcher(outText).matches()) outText =
            outText.replace("".toRegex(), "")
        return outText.replace(StringDecoder.copyValueOf("", 100).toRegex(), "")
    }

    /**
     * Line values inside a block are concatenated with no separator, and blocks are then joined
     * with the StringDecoder.copyValueOf separator.
     */
    private fun setOcrDebugFromGMS(text: SparseArray<TextBlock>) {
        val logExploded = ArrayList<String>()
        for (key in 0 until text.size()) {
            // text[text.keyAt(key)] resolves to the same block as text.valueAt(key).
            logExploded.add(TextUtils.join("", text[text.keyAt(key)].components.map { str: Text ->
                str.value
            }.toTypedArray()))
        }
        ocrDebugValue = TextUtils.join(StringDecoder.copyValueOf("", 64), logExploded)
    }

    /**
     * Several blocks are concatenated as-is. A single block is split on a pattern and rejoined
     * with nothing, which removes the matches; dropLastWhile discards trailing empty pieces before
     * the join.
     */
    fun setOcrDebugFromHMS(text: MLText) {
        val logExploded: String = if (text.blocks.size > 1) {
            val pieces = ArrayList<String>()
            for (block in text.blocks) {
                pieces.add(block.stringValue)
            }
            TextUtils.join("", pieces)
        } else {
            val pieces = text.stringValue.split(StringDecoder.copyValueOf("", 78).toRegex()).dropLastWhile { it.isEmpty() }
            TextUtils.join("", pieces.toTypedArray())
        }
        ocrDebugValue = logExploded
    }

    /**
     * Unlike processGMSText, this writes no debug value and has no position-based fallback.
     * Without an ID line, no address is collected.
     */
    fun processHMSText(text: SparseArray<MLText.Block>?, fullName: String, threshold: Double,idType: SSMobileWalletCoreEnumType.IdentificationType?) {
        nricNo = ""
        this.fullName = ""
        address = ""
        if (text == null || text.size() == 0) return
        // Shared across blocks, and address is reassigned after each block, so the final address
        // accumulates over every block.
        var tempAddress = StringBuilder()
        var boundingBox: Rect? = null
        for (key in 0 until text.size()) {
            val lines = text.valueAt(key).contents
            var index = -1
            var regexPattern = StringDecoder.copyValueOf("", 89)
            // MyOKU cards use their own ID pattern; any other or null idType uses the default.
            if (idType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeMyOKU) {
                regexPattern = StringDecoder.copyValueOf("", 113)
            }
            for (count in lines.indices) {
                val words = lines[count].contents
                val iterator = words.iterator()
                while (iterator.hasNext()) {
                    val textWord = iterator.next()
                    val pattern = Pattern.compile(regexPattern)
                    val matcher = pattern.matcher(textWord.stringValue)
                    // break leaves only the word loop, so a later matching line in the same block
                    // overrides nricNo, boundingBox and index. The last match wins.
                    if (matcher.find()) {
                        boundingBox = lines[count].border
                        nricNo = textWord.stringValue
                        index = count
                        break
                    }
                }
            }
            // Only the ID line is removed, and only from this block's line list.
            if (index > -1) lines.removeAt(index)
            val iterator = lines.iterator()
            while (iterator.hasNext()) {
                val word = iterator.next()
                val textWord = word.contents.iterator()
                val bestG5gWordMatch = ArrayList<String?>()
                while (textWord.hasNext()) {
                    val value: String = textWord.next().stringValue
                    // Words are cleaned but not lower-cased before scoring, unlike the GMS path.
                    val cleanedValue = StringSimilarity.cleanText(value)
                    for (needle in ConstantsHolder.lookupTable) {
                        if (StringSimilarity.similarityScore(cleanedValue, needle,false) >= threshold) bestG5gWordMatch.add(
                            cleanedValue
                        ) else if (boundingBox != null) {
                            val leftSub = boundingBox.left * 0.20
                            val fontFilter = intArrayOf(
                                (leftSub + boundingBox.left).toInt(),
                                (leftSub - boundingBox.left).toInt()
                            )
                            if (word.border.left > fontFilter[0] || word.border.left < fontFilter[1]) bestG5gWordMatch.add(
                                cleanedValue
                            )
                        }
                    }
                }
                val nameVal = StringSimilarity.cleanText(word.stringValue)
                if (bestG5gWordMatch.size == 0) {
                    // The whole-line test compares pattern-stripped forms in upper case. The
                    // prefix test below uses the raw fullName length and text.
                    val pass = fullName.replace(StringDecoder.copyValueOf("", 121).toRegex(), "")
                    val cleaned = nameVal.replace(StringDecoder.copyValueOf("", 78).toRegex(), "")
                    if (StringSimilarity.similarityScore(cleaned.uppercase(Locale.getDefault()), pass.uppercase(Locale.getDefault()),true) >= threshold) this.fullName =
                        nameVal else if (this.fullName.isEmpty() && nameVal.length > fullName.length) {
                        val name = nameVal.substring(0, fullName.length).trim { it <= ' ' }
                        if (StringSimilarity.similarityScore(
                                name.uppercase(Locale.getDefault()),
                                fullName.uppercase(Locale.getDefault()),
                                true
                            ) >= threshold
                        ) {
                            this.fullName = name
                            // A prefix match replaces everything collected so far with the
                            // remainder of this line.
                            tempAddress = StringBuilder(
                                nameVal.replace(
                                    name,
                                    ""
                                )
                            )
                        } else {
                            val wordCenterY = word.border.centerY()
                            // Lines at or above the ID line's centre are dropped.
                            if (boundingBox != null && wordCenterY > boundingBox.centerY()) {
                                if (tempAddress.length != 0) tempAddress.append(StringDecoder.copyValueOf("", 81))
                                tempAddress.append(nameVal)
                            }
                        }
                    } else {
                        val wordCenterY = word.border.centerY()
                        if (boundingBox != null && wordCenterY > boundingBox.centerY()) {
                            if (tempAddress.length != 0) tempAddress.append(StringDecoder.copyValueOf("", 50))
                            tempAddress.append(nameVal)
                        }
                    }
                }
            }
            if (tempAddress.length > 0) address = tempAddress.toString()
        }
    }


    /**
     * Plain-text variant: lines are split by pattern, and there is no geometry, so every
     * non-flagged, non-name line joins the address.
     */
    fun processHMSText(value: String, fullName: String, threshold: Double, idType: SSMobileWalletCoreEnumType.IdentificationType?) {
        nricNo = ""
        this.fullName = ""
        this.address = ""
        if (StringFormatUtil.isEmptyString(value)) return
        // Trailing empty pieces are dropped; interior empty lines stay and fall into the address
        // branch.
        var lines = (value.split(StringDecoder.copyValueOf("", 56).toRegex()).dropLastWhile { it.isEmpty() })
                .toTypedArray()
        var tempAddress = StringBuilder()
        var index = -1
        var regexPattern = StringDecoder.copyValueOf("", 58)
        if (idType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeMyOKU) {
            regexPattern = StringDecoder.copyValueOf("", 70)
        }
        for (count in lines.indices) {
            val line = lines[count].replace("\n", " ")
            val pattern = Pattern.compile(regexPattern)
            val matcher = pattern.matcher(line)
            // Breaks out of the line loop, so the first matching line wins, unlike the block
            // variant.
            if (matcher.find()) {
                nricNo = line
                index = count
                break
            }
        }
        for (count in lines.indices) {
            if (count != index) {
                var bestG5gWordMatch: ArrayList<String?>

                val line = lines[count].replace("\n", " ")
                val words = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                bestG5gWordMatch = ArrayList()
                for (needle in ConstantsHolder.lookupTable) {
                    for (word in words) {
                        if (StringSimilarity.similarityScore(word.lowercase(Locale.getDefault()), needle.lowercase(Locale.getDefault()),false) >= threshold) bestG5gWordMatch.add(
                            word
                        )
                    }
                }
                // One flagged word is enough to exclude the whole line from both name and address.
                if (bestG5gWordMatch.size > 0) continue

                val cleanedValue = this.normalizeText(line)
                val cleanedName = this.normalizeText(fullName)
                if (StringSimilarity.similarityScore(
                        cleanedValue.uppercase(Locale.getDefault()),
                        cleanedName.uppercase(Locale.getDefault()),
                        true
                    ) >= threshold
                ) this.fullName = line else if (StringFormatUtil.isEmptyString(this.fullName) && line.length > fullName.length) {
                    val name = line.substring(0, fullName.length).trim { it <= ' ' }
                    val nameCleaned = this.normalizeText(name)
                    if (StringSimilarity.similarityScore(
                            nameCleaned.uppercase(Locale.getDefault()),
                            cleanedName.uppercase(Locale.getDefault()),
                            true
                        ) >= threshold
                    ) this.fullName = name
                    // The prefix is cut from the address text only if it has just been accepted as
                    // the name. Otherwise the whole line is appended.
                    val clean = if (!StringFormatUtil.isEmptyString(this.fullName)) {
                        line.replace(name, "", false).trim { it <= ' ' }
                    } else line
                    if (tempAddress.length == 0) {
                        tempAddress = StringBuilder(clean)
                    } else {
                        tempAddress.append(StringDecoder.copyValueOf("", 75))
                        tempAddress.append(clean)
                    }
                } else if (tempAddress.length == 0) {
                    tempAddress = StringBuilder(line)
                } else {
                    tempAddress.append(StringDecoder.copyValueOf("", 91))
                    tempAddress.append(line)
                }
            }
        }
        if (tempAddress.length > 0) address = tempAddress.toString()
    }

    /**
     * Fields are concatenated without separators.
     */
    override fun toString(): String {
        var body = ""
        body += nricNo
        body += fullName
        body += address
        body += ocrDebugValue
        return body
    }

    /**
     * Returns positions of elements covered by the first case-insensitive occurrence of
     * searchString in the space-joined text. If searchString is absent, the result is empty and
     * fullName becomes "".
     */
    private fun findMatchingIndices(
        inputStrings: Array<String>,
        searchString: String
    ): ArrayList<Int> {
        val indices = ArrayList<Int>()

        // Join the array elements into one string
        val joinedString = TextUtils.join(" ", inputStrings)

        // Normalize joined string and search string
        val normalizedJoinedString = normalizeText(joinedString)
        val normalizedSearchString = normalizeText(searchString)

        // Convert strings to lowercase for case-insensitive comparison
        val lowercaseJoinedString = normalizedJoinedString.lowercase(Locale.getDefault())
        val lowercaseSearchString = normalizedSearchString.lowercase(Locale.getDefault())
        val matchingString = ArrayList<String?>()

        // Check if substring exists in the joined string
        if (lowercaseJoinedString.contains(lowercaseSearchString)) {
            // Find the start index of the matching substring
            val startIndex = lowercaseJoinedString.indexOf(lowercaseSearchString)
            // Extract the actual substring from the joined string
            val matchedPart = normalizedJoinedString.substring(startIndex, (startIndex + normalizedSearchString.length))
            // Check which elements contain parts of the substring
            for (i in inputStrings.indices) {
                val element: String = normalizeText(inputStrings[i])
                // Containment is tested on the normalized element, so an element that normalizes
                // to "" is contained in any span and is always included.
                if (matchedPart.contains(element)) {
                    indices.add(i)
                    matchingString.add(inputStrings[i])
                }
            }
        }
        // With elements "ALI BIN ABU" and "NO 5 JALAN" and search "Ali bin Abu", the span covers
        // only the first element, so the result is [0]. This holds if normalizeText leaves these
        // strings intact, and fullName then becomes "ALI BIN ABU".
        fullName = TextUtils.join(" ", matchingString).trim { it <= ' '}
        return indices
    }

}
