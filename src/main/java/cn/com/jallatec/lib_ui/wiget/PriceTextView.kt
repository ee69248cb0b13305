/*
 * A TextView that shows a price with the unit prefix, integer part and fractional part each drawn
 * at their own pixel size. setPrice stores the unit and sizes in fields and sets the plain price
 * as text. reDrawText then reads those fields back, builds the unit-plus-price string and replaces
 * the text with a copy carrying three AbsoluteSizeSpans. All three sizes start from the same pt32
 * dimension.
 */
package cn.com.jallatec.lib_ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.jallatec.lib_ui.R

class PriceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var symbolSize =  resources.getDimensionPixelSize(R.dimen.pt32)
    var priceSize = resources.getDimensionPixelSize(R.dimen.pt32)
    var decimalSize = resources.getDimensionPixelSize(R.dimen.pt32)
    var unit: String = ""

    override fun onDraw(canvas: Canvas) {
      // Only delegates to the default TextView drawing.
      super.onDraw(canvas)
    }

    /**
     * 设置显示内容
     */
    fun setPrice(
        unit: String,
        price: String,
        symbolSize: Int = this.symbolSize,
        decimalSize: Int = this.decimalSize,
        priceSize: Int = this.priceSize
    ) {
        // Omitted size arguments default to the current fields, so they keep the values from the
        // last call. Every field must be assigned before reDrawText, which reads only the fields.
        this.decimalSize = decimalSize
        this.priceSize = priceSize
        this.unit = unit
        text = price
        this.symbolSize = symbolSize
        reDrawText()
    }

    private fun reDrawText() {
        // An empty price leaves the text empty, so not even the unit is shown.
        if (text.isEmpty()) {
            return
        }
        /*
        这里去设置单位，小数，普通金额之间的大小
         */
        val mSpannableStringBuilder = SpannableStringBuilder("$unit$text")
        val string = "$unit$text"
        // 金额的单位
        val mAbsoluteSizeSpanSymbol = AbsoluteSizeSpan(symbolSize)
        // 金额的小数点
        val mAbsoluteSizeSpanBigNumberPered = AbsoluteSizeSpan(decimalSize)
        // 金额的整数
        val mAbsoluteSizeSpanLittleNumber = AbsoluteSizeSpan(priceSize)

        // With no "." in the string, the integer part runs to the end and the decimal part is
        // empty. If a span fails, spans already set stay in place.
        val dotIndex = string.indexOf(".").let { if (it < 0) string.length else it }
        try {

            // For unit "RM" and price "12.50" the string is "RM12.50" and dotIndex is 4. Then
            // [0,2) gets symbolSize, [2,4) priceSize, and [4,7), dot included, decimalSize.
            mSpannableStringBuilder.setSpan(
                mAbsoluteSizeSpanSymbol, 0, unit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // indexOf scans the combined string, so the first dot anywhere, the unit included,
            // sets the split point.
            mSpannableStringBuilder.setSpan(
                mAbsoluteSizeSpanLittleNumber, unit.length, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSpannableStringBuilder.setSpan(
                mAbsoluteSizeSpanBigNumberPered, dotIndex, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: NegativeArraySizeException) {
            /*
            异常：java.lang.NegativeArraySizeException
             */
        } catch (e: IndexOutOfBoundsException) {
            /*
            异常：java.lang.IndexOutOfBoundsException
             */
        }finally {
            // Runs whether or not a span throws, so the combined unit and price is set as the text
            // whenever this point is reached.
            setText(mSpannableStringBuilder)

        }


    }
}
