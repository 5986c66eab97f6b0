/*
 * Rewrites a store's formatted price string with a new amount given in millionths, keeping the
 * text around the digits. Whole amounts print with no decimals and other amounts round up to two
 * places, both with the locale's grouping.
 */
package billing

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class PriceFormatter(locale: Locale) {

    private val intFormat: NumberFormat = NumberFormat
        .getInstance(locale)
        .apply {
            maximumFractionDigits = 0
            isGroupingUsed = true
        }

    private val decimalFormat: NumberFormat = NumberFormat
        .getInstance(locale)
        .apply {
            minimumFractionDigits = 2
            isGroupingUsed = true
        }

    fun formatPrice(value: Long, originalFormattedPrice: String): String {
        // An amount of zero returns the original text unchanged.
        if (value == 0L) {
            return originalFormattedPrice
        }
        // Dividing by one million always terminates, so this divide cannot throw.
        val decimal = BigDecimal.valueOf(value).divide(MILLION)
        return try {
            // Throws ArithmeticException when there is any fraction, which sends the amount to the
            // decimal branch; for example, 3000000 gives "3".
            val integer = decimal.toBigIntegerExact()
            val newNumber = intFormat.format(integer)
            replaceNumber(newNumber, originalFormattedPrice)
        } catch (e: ArithmeticException) {
            // Rounds up: 2995000 is 2.995 and becomes 3.00, while 2990000 stays 2.99.
            val scaled = decimal.setScale(2, RoundingMode.CEILING)
            val newNumber = decimalFormat.format(scaled)
            replaceNumber(newNumber, originalFormattedPrice)
        }
    }

    private companion object {
        private val MILLION = BigDecimal.valueOf(1000000)
        private val invisibleChars = setOf('\u200F', '\u200E', '\u061C')

        // Swaps the span from the first to the last digit of the original price for the new number.
        fun replaceNumber(newNumber: String, originalPrice: String): String {
            val length = originalPrice.length
            var firstDigit = -1
            var lastDigit = -1
            for (i in 0 until length) {
                if (originalPrice[i].isDigit()) {
                    if (firstDigit == -1) {
                        firstDigit = i
                    }
                    lastDigit = i
                }
            }
            // A price with no digit is returned as it is.
            return if (firstDigit > -1 && firstDigit <= lastDigit && lastDigit < originalPrice.length) {
                val digits = originalPrice.substring(firstDigit, lastDigit + 1)
                // replace swaps every occurrence of that span, so "$9.99" with a new number of
                // 2.99 becomes "$2.99".
                originalPrice.replace(digits, newNumber)
            } else {
                originalPrice
            }
        }
    }
}
