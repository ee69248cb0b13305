package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

abstract class PatternInputFilter(pattern: Pattern?) : InputFilter {
    private val pattern: Pattern = requireNotNull(pattern) { EMPTY + "" }

    // Rejects the whole input when it does not match the pattern
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (!pattern.matcher(source).matches()) {
            return ""
        }
        return null
    }

    class PatternFilterOne constructor() :
            PatternInputFilter(StringDecoder.copyValueOf("", 84))

    class PatternFilterTwo constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 41))

    class PatternFilterThree constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 111))

    class PatternFilterFour constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 17))

    class PatternFilterFive constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 112))

    class PatternFilterSix constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 74))

    class PatternFilterSeven constructor() : PatternInputFilter(StringDecoder.copyValueOf("", 18))

    /** A card number as typed: digits, and the spaces that group them. */
    class CardNumberFilter constructor() : PatternInputFilter("[0-9 ]*")

    /** A mobile number as typed: digits only. */
    class MobileNumberFilter constructor() : PatternInputFilter("[0-9]*")

    /**
     * Invoked on pattern filter creation
     * @param pattern the general pattern to rely on for accepted patterns
     */
    constructor(pattern: String) : this(Pattern.compile(pattern)) {
    }

    companion object {
        private val EMPTY = ""
    }
}
