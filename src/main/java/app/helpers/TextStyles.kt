/*
 * Each function builds a new TextStyle on every call from one private font family, at 24, 18 or 16
 * sp.
 */
package app.helpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

/** The text styles of the Compose screens: the app's rounded font in its primary black, and white. */
object TextStyles {
    /**
     * Only Normal and Bold are registered, so any other requested weight is drawn with the nearest
     * of these two.
     */
    private val rounded = FontFamily(
        Font(R.font.sf_pro_rounded_regular, FontWeight.Normal),
        Font(R.font.sf_pro_rounded_bold, FontWeight.Bold)
    )
    /**
     * The 0xFF alpha byte makes this fully opaque black.
     */
    private val primaryBlack = Color(0xFF000000)

    @JvmStatic fun primaryBlackLargeTextStyle() = TextStyle(fontFamily = rounded, fontWeight = FontWeight.Bold, fontSize = 24.sp, color = primaryBlack)
    @JvmStatic fun primaryBlackTextStyle() = TextStyle(fontFamily = rounded, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = primaryBlack)
    @JvmStatic fun primaryBlackSmallTextStyle() = TextStyle(fontFamily = rounded, fontSize = 16.sp, color = primaryBlack)
    /**
     * Same as the small style, plus 0.5 sp letter spacing.
     */
    @JvmStatic fun primaryBlackWideTextStyle() = TextStyle(fontFamily = rounded, fontSize = 16.sp, letterSpacing = 0.5.sp, color = primaryBlack)
    /**
     * Transparent color keeps the text's layout size while drawing nothing visible.
     */
    @JvmStatic fun transparentTextStyle() = TextStyle(fontFamily = rounded, fontSize = 16.sp, color = Color.Transparent)
    @JvmStatic fun whiteTextStyle() = TextStyle(fontFamily = rounded, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = Color.White)
}
