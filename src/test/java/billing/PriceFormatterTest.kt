package billing

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    private val formatter = PriceFormatter(Locale.US)

    @Test
    fun wholeAmountsLoseTheirDecimalsAndFractionsRoundUp() {
        assertEquals("$39", formatter.formatPrice(39_000_000L, "$39.00"))
        assertEquals("$15.00", formatter.formatPrice(14_991_000L, "$14.99"))
    }

    @Test
    fun zeroKeepsTheStoreText() {
        assertEquals("$9.99", formatter.formatPrice(0L, "$9.99"))
    }
}
