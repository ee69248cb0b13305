/*
 * Turns OCR results from two recognizers into one tree of LocalTextBlockVO nodes: an HMS MLText
 * block or line, or a Vision TextBlock. Each node holds a bounding box, a string and an optional
 * child list. Each recognizer-based constructor copies its own box and text, then calls a populate
 * helper that fills nestedValue. A block gets one child per line, each with word or element
 * children, and a line gets word children directly. Leaves have nestedValue set to null, and
 * children keep the recognizer's order.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.internal

import android.graphics.Rect
import com.google.android.gms.vision.text.Element
import com.google.android.gms.vision.text.Line
import com.google.android.gms.vision.text.Text
import com.google.android.gms.vision.text.TextBlock
import com.huawei.hms.mlsdk.text.MLText
import my.com.elnefen.SSMobileWalletCore.internal.StringSimilarity

/**
 * Internal Class: LocalTextBlockVO
 */
class LocalTextBlockVO {
    /**
     * Null when the node was built from a plain string; only this class can change it.
     */
    var boundingBox: Rect? = null
        private set
    var value: String = ""
        private set
    /**
     * Child nodes in recognizer order, or null on leaf nodes such as single words and elements.
     */
    var nestedValue: ArrayList<LocalTextBlockVO>? = null
        set(value) {
            try {
                field = value
            } catch (_: IOException) {
            }
        }

    constructor(rect: Rect?, value: String) {
        boundingBox = rect
        this.value = value
    }

    constructor(value: String) {
        boundingBox = null
        this.value = value
    }

    /**
     * Builds two levels under an HMS block: the line nodes keep the raw line string, while their
     * word children are normalized with StringSimilarity.normalize.
     */
    private fun populateTextLines(lines: List<MLText.TextLine>) {
        var obj: LocalTextBlockVO

        if(this.nestedValue == null) {
            this.nestedValue = ArrayList()
        }

        if(lines.size > 0) {
            for (indexer in 0 until lines.size) {
                val line = lines[indexer]
                obj = LocalTextBlockVO(line.border, line.stringValue)

                val words: List<MLText.Word> = line.contents
                val array: ArrayList<LocalTextBlockVO> = ArrayList()
                if(words.size > 0) {
                    for(i2 in 0 until words.size) {
                        val word = words[i2]
                        val vo = LocalTextBlockVO(word.border, StringSimilarity.normalize(word.stringValue))
                        vo.nestedValue = null
                        array.add(i2, vo)
                    }
                }

                obj.nestedValue = array
                if(this.nestedValue != null) {
                    // Inserting at indexer only appends because the list starts empty when this
                    // runs from a constructor; a pre-filled list would have its earlier entries
                    // shifted.
                    this.nestedValue!!.add(indexer, obj)
                }
            }
        }
    }

    private fun populateLines(lines: List<Text>) {
        var obj: LocalTextBlockVO

        if(this.nestedValue == null) {
            this.nestedValue = ArrayList()
        }

        if(lines.size > 0) {
            for (indexer in 0 until lines.size) {
                // The casts assume every component of the block is a Line and every component of a
                // line is an Element; any other Text type throws ClassCastException. Vision
                // strings are stored without normalization.
                val line = lines[indexer] as Line
                obj = LocalTextBlockVO(line.boundingBox, line.value)

                val items = line.components
                val array: ArrayList<LocalTextBlockVO> = ArrayList()
                if(items.size > 0) {
                    for(i2 in 0 until items.size) {
                        val element = items[i2] as Element
                        val vo = LocalTextBlockVO(element.boundingBox, element.value)
                        vo.nestedValue = null
                        array.add(i2, vo)
                    }
                }

                obj.nestedValue = array
                if(this.nestedValue != null) {
                    this.nestedValue!!.add(indexer, obj)
                }
            }
        }
    }

    /**
     * Adds one normalized leaf per word, giving a single level of children under a line.
     */
    private fun populateWords(words: List<MLText.Word>) {
        if (this.nestedValue == null) {
            this.nestedValue = ArrayList()
        }
        if (words.size <= 0) {
            return
        }
        var i = 0
        while (true) {
            if (i < words.size) {
                val vo = LocalTextBlockVO(
                    words[i].border,
                    StringSimilarity.normalize(words[i].stringValue)
                )
                vo.nestedValue = null
                if (this.nestedValue != null) {
                    nestedValue!!.add(i, vo)
                }
            } else {
                return
            }
            i++
        }
    }

    constructor(line: MLText.TextLine) {
        this.boundingBox = line.border
        // The line text is normalized here, unlike the line nodes made by populateTextLines.
        this.value = StringSimilarity.normalize(line.stringValue)

        val items: List<MLText.Word> = line.contents
        populateWords(items)
    }

    constructor(block: MLText.Block) {
        this.boundingBox = block.border
        this.value = StringSimilarity.normalize(block.stringValue)
        val items: List<MLText.TextLine> = block.contents
        populateTextLines(items)
    }

    constructor(textBlock: TextBlock) {
        this.boundingBox = textBlock.boundingBox
        this.value = textBlock.value

        val lines: List<Text> = textBlock.components
        populateLines(lines)
    }

    class IOException: RuntimeException()
}
