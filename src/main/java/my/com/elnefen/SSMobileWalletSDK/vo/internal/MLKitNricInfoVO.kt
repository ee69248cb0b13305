/*
 * Pulls an identity number, full name and address out of ML Kit text recognition output and stores
 * them in the inherited fields. processMLKitText is the entry point. It saves a debug string of
 * the raw text, then copies the result into the Mutable* tree so blocks, lines and elements can be
 * removed while filtering. The first line matching the ID pattern becomes the number, after which
 * blocks to its right and words similar to lookup table entries are discarded. A similarity match
 * against the given full name finds the name, and multi-line blocks lying below the name or number
 * are joined into the address.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.internal

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import com.google.mlkit.vision.text.Text
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ConstantsHolder
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.StringSimilarity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.util.Locale
import java.util.regex.Pattern

class MLKitNricInfoVO:NRICInfoVO() {

    class ParseException(): RuntimeException()

    /**
     * Copy of one ML Kit element; toString returns its text, so joining a list of these yields the
     * words themselves.
     */
    class MutableElement(val text: String = ""){
        var boundingBox: Rect? = null
            set (value) {
                try {
                    field = value
                } catch (_: ParseException) {
                }
            }

        override fun toString(): String {
            return text
        }
    }

    class MutableLine() {
        var boundingBox: Rect? = null
            set(value) {
                try {
                    field = value
                } catch (_: ParseException) {
                }
            }

        val elements: MutableList<MutableElement> = mutableListOf()

        override fun toString(): String {
            return text.toString()
        }

        /**
         * Joins element texts with single spaces, e.g. elements ALI and BAKAR give "ALI BAKAR";
         * the block and whole-text getters join their children the same way, so a block's text is
         * all its words separated by spaces.
         */
        val text: String
            get() {
                try {
                    return TextUtils.join(" ", this.elements)
                } catch (_: ParseException) {
                }
                return ""
            }
    }

    class MutableTextBlock() {
        var boundingBox: Rect? = null
            set(value) {
                try {
                    field = value
                } catch (_: ParseException) {
                }
            }
        val lines: MutableList<MutableLine> = mutableListOf()

        override fun toString(): String {
            return text.toString()
        }

        val text: String
            get() {
                try {
                    return TextUtils.join(" ", this.lines)
                } catch (_: ParseException) {
                }
                return ""
            }
    }

    class MutableText() {
        val textBlocks: MutableList<MutableTextBlock> = mutableListOf()

        override fun toString(): String {
            return text.toString()
        }

        val text: String
            get() {
                try {
                    return TextUtils.join(" ", this.textBlocks)
                } catch (_: ParseException) {
                }
                return ""
            }
    }

    /**
     * Deep-copies the recognizer result block by block, line by line and element by element,
     * keeping order and bounding boxes, so later steps can delete entries from the copy.
     */
    private fun getTextValue(text: Text): MutableText {
        val mutableText = MutableText()

        for (block in text.textBlocks) {
            val mutableTextBlock = MutableTextBlock()
            mutableTextBlock.boundingBox = block.boundingBox
            for (line in block.lines) {
                val mutableLine = MutableLine()
                mutableLine.boundingBox = line.boundingBox
                for (element in line.elements) {
                    val mutableElement = MutableElement(element.text)
                    mutableElement.boundingBox = element.boundingBox
                    mutableLine.elements.add(mutableElement)
                }
                mutableTextBlock.lines.add(mutableLine)
            }
            mutableText.textBlocks.add(mutableTextBlock)
        }

        return mutableText
    }

    /**
     * Builds only the debug string: each block's text is split with a regex from StringDecoder,
     * trailing empty pieces are dropped and the rest are concatenated, and the result goes to
     * setOcrDebugValue.
     */
    private fun readTextValue(text: Text) {
        val stringBuilder = StringBuilder()

        for (block in text.textBlocks) {
            //Drop trailing empty parts before joining.
            val lines = block.text.split(
                StringDecoder.copyValueOf("", 47).toRegex()
            )
            val list =
                lines.dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            stringBuilder.append(
                TextUtils.join(
                    "",
                    list
                )
            )
            stringBuilder.append("")
        }

        //Remove the last character
        if (stringBuilder.isNotEmpty()) {
            // Guarded because deleteCharAt(-1) on an empty builder would throw.
            stringBuilder.deleteCharAt(stringBuilder.count() - 1)
        }

        val ocrDebugValue = stringBuilder.toString()
        this.setOcrDebugValue(ocrDebugValue)
    }

    fun processMLKitText(text: Text, fullName: String?, threashHold: Double, idType: SSMobileWalletCoreEnumType.IdentificationType?) {
        // With no blocks the method returns before anything is set, including the debug value.
        if (text.textBlocks.size == 0) {
            return
        }
        readTextValue(text)
        val tempText = getTextValue(text)

        var nricRect: Rect? = null

        val blockIterator = tempText.textBlocks.iterator()
        while (blockIterator.hasNext()) {
            val block = blockIterator.next()
            // The ID pattern depends on idType, with a separate pattern for MyOKU; it is compiled
            // again for each block.
            var expression = StringDecoder.copyValueOf("", 33)
            if (idType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeMyOKU) {
                expression = StringDecoder.copyValueOf("", 4)
            }
            val regex = Pattern.compile(expression)
            for (line in block.lines) {
                // find() matches anywhere in the line, so the whole line text becomes the number,
                // including any extra characters around the match.
                if (regex.matcher(line.text).find()) {
                    nricRect = block.boundingBox
                    var nric = line.text

                    //Insert the hyphens if missing
                    val nricBuilder = StringBuilder(nric)
                    // Hyphens go in at index 6, then index 9 is checked on the already-extended
                    // string: 900101141234 becomes 900101-141234, then 900101-14-1234. A line too
                    // short for these positions makes the index reads throw.
                    if (nricBuilder[6] != '-') {
                        nricBuilder.insert(6, '-')
                    }
                    if (nricBuilder[9] != '-') {
                        nricBuilder.insert(9, '-')
                    }
                    nric = nricBuilder.toString()
                    this.nricNo = nric
                    // The matched block is taken out of the copy so the name and address searches
                    // never see it.
                    blockIterator.remove()
                    break
                }
            }
            // Only the first block with a matching line is used.
            if (nricRect != null) {
                break
            }
        }

        //Remove blocks at right
        nricRect?.right?.let { x ->
            val iterator = tempText.textBlocks.iterator()
            // Drops every block whose horizontal centre lies past the number block's right edge.
            // With right 400, a block spanning 380 to 500 (centre 440) goes, and one spanning 100
            // to 420 (centre 260) stays. Blocks without a box stay.
            while (iterator.hasNext()) {
                val curBlock = iterator.next()
                val boundingBox = curBlock.boundingBox
                if (boundingBox != null && boundingBox.centerX() > x) {
                    iterator.remove()
                }
            }
        }

        //Remove elements similar to text list
        for (block in tempText.textBlocks) {
            val linesIterator = block.lines.iterator()
            while (linesIterator.hasNext()) {
                val line = linesIterator.next()
                val elementIterator = line.elements.iterator()
                while (elementIterator.hasNext()) {
                    val element = elementIterator.next()
                    // Each element is compared case-insensitively with every lookup entry; the
                    // break after a removal stops the iterator from removing the same element
                    // twice, which would throw IllegalStateException.
                    for (compare in ConstantsHolder.lookupTable) {
                        if (StringSimilarity.similarity(element.text.lowercase(Locale.getDefault()),
                                compare.lowercase(Locale.getDefault()),
                                false
                            ) >= threashHold
                        ) {
                            elementIterator.remove()
                            break
                        }
                    }
                }

                //If no item left in this line, remove line.
                if (line.elements.size == 0) {
                    linesIterator.remove()
                    break
                }
            }
        }

        var nameRect: Rect? = null
        // The name search runs only when a full name was supplied; both sides pass through
        // normalizeText and lowercase before comparison.
        if (!StringFormatUtil.isEmptyString(fullName)) {
            val fullNameTransformed = normalizeText(fullName!!).lowercase(Locale.getDefault())
            val nameBlockIterator = tempText.textBlocks.iterator()
            while (nameBlockIterator.hasNext()) {
                val block = nameBlockIterator.next()
                for (line in block.lines) {
                    if (StringSimilarity.similarity(normalizeText(line.text).lowercase(Locale.getDefault()), fullNameTransformed, true)
                    >= threashHold) {
                        nameRect = line.boundingBox
                        this.fullName = line.text
                        // Removing the matched block keeps the name out of the address.
                        nameBlockIterator.remove()
                        break
                    }
                }

                if (nameRect != null) {
                    break
                }

                //No luck, full name may be splitted into two or more lines., run thru the string compare.
                try {
                    // Fallback for names spread over lines: the whole block text is scored. On a
                    // match, the name is cut out of the raw text using its index in the normalized
                    // text, e.g. index 5 and an 11-character name give substring(5, 16). If the
                    // text is not longer than endIndex it is kept whole.
                    val lineText = block.text.replace("\n", " ")
                    val lineTextTransformed = normalizeText(lineText)
                    if (StringSimilarity.similarity(lineTextTransformed.lowercase(Locale.getDefault()),
                            fullNameTransformed,
                            true
                        ) >= threashHold
                    ) {
                        val index = lineTextTransformed.lowercase(Locale.getDefault())
                            .indexOf(fullNameTransformed)
                        val endIndex = index + fullName.length
                        var newLineText = lineText
                        if (lineText.length > endIndex) {
                            newLineText = lineText.substring(index, endIndex)
                        }

                        nameRect = block.boundingBox
                        this.fullName = newLineText

                        nameBlockIterator.remove()
                        break
                    }
                } catch (e: Exception) {
                    // A failure, such as indexOf returning -1 and substring then throwing, lands
                    // here; it is logged when a logger exists, and the search moves on to the next
                    // block.
                    SdkRuntime.getLogger()?.error(e.message.toString())
                }
            }
        }

        //Remove blocks at right of the name when no NRIC was found
        if (nricRect == null) {
            // Pruning by the name box runs only when no number was found, since blocks right of
            // the number were already removed.
            nameRect?.right?.let { x ->
                val iterator = tempText.textBlocks.iterator()
                while (iterator.hasNext()) {
                    val curBlock = iterator.next()
                    val boundingBox = curBlock.boundingBox
                    if (boundingBox != null && boundingBox.centerX() > x) {
                        iterator.remove()
                    }
                }
            }
        }

        // Baseline for the address: the name box bottom, else the number box bottom, else 0 so
        // every block qualifies. For example, a name bottom of 300 keeps only blocks whose top is
        // at least 300.
        val yParameter = nameRect?.bottom ?: nricRect?.bottom ?: 0

        val addressBuilder = StringBuilder()
        for (block in tempText.textBlocks) {
            //Only accept blocks >= yParameter.
            if ((block.boundingBox?.top ?: 0) >= yParameter) {
                // Only blocks with two or more lines count as address; blocks without a box are
                // treated as top 0, so they pass only when the baseline is 0.
                if (block.lines.size >= 2) {
                    for (line in block.lines) {
                        // Each line is appended through its toString, that is, its space-joined
                        // words.
                        addressBuilder.append(line).append("")
                    }
                }
            }
        }

        // Stays empty when no block qualifies.
        this.address = addressBuilder.removeSuffix("").toString()
    }

    //Internal only.
    private fun logText(text: MutableText) {
        // Writes each remaining line's text to the debug log under a tag from StringDecoder.
        for (block in text.textBlocks) {
            for (line in block.lines) {
                Log.d(StringDecoder.copyValueOf("", 104),line.text
                        .toString()
                )
            }
        }
    }

}
