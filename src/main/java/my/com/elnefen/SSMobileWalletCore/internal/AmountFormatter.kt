/*
 * Turns a raw numeric amount string into display text. When an SSCurrencyFormatVO is given, it
 * uses that format's separators and decimal flag; otherwise it uses StringFormatUtil's default
 * currency formatting. The ISO currency code can be put in front. stripDecimalPlaces works on the
 * same raw form and drops the last two digits when the format hides decimals. Both methods return
 * an empty string when the input is null or fails StringFormatUtil.checkNumericFormat.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO

internal class AmountFormatter {
    internal fun formatAmount(rawAmount: String?, format: SSCurrencyFormatVO?, includeSymbol: Boolean?): String? {
        if (rawAmount != null && StringFormatUtil.checkNumericFormat(rawAmount)) {
            if (format != null) {
                // formattedAmount stays null unless thousandSeparator, decimalSeparator and
                // isShowDecimalSeparator are all set, because the nested lets call the formatter
                // only when none of them is null.
                val formattedAmount = format.thousandSeparator?.let {
                    format.decimalSeparator?.let { it1 ->
                        format.isShowDecimalSeparator?.let { it2 ->
                            StringFormatUtil.formatCurrencyFromEmvFormatWithCustomSeparator(
                                    rawAmount,
                                    it,
                                    it1,
                                    it2)
                        }
                    }
                }
                // With includeSymbol true, the result is the currency code, a space and the
                // amount, so a null formattedAmount becomes the text null after the code instead
                // of a null result.
                return if (includeSymbol == true) {
                    "${format.isoCurrencyCode} $formattedAmount"
                } else {
                    formattedAmount
                }

            } else {
                val amount = StringFormatUtil.formatCurrencyFromEmvFormat(rawAmount)
                return if (includeSymbol == true) {
                     "$amount"
                } else {
                    amount
                }
            }
        } else {
            return ""
        }
    }

    internal fun stripDecimalPlaces(amountValue: String?, amountFormatSSVO: SSCurrencyFormatVO?): String {
        return if (amountValue != null && StringFormatUtil.checkNumericFormat(amountValue)) {
            var value = amountValue
            // isShowDecimalSeparator is force-unwrapped, so a format with it unset throws here.
            // Values of two characters or fewer are kept whole. For example, "12345" with decimals
            // hidden becomes "123".
            if (amountFormatSSVO != null && !amountFormatSSVO.isShowDecimalSeparator!! && value.length > 2) {
                value = value.substring(0, value.length - 2)
            }

            value
        } else {
            ""
        }
    }

}
