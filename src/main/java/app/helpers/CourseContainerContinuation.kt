/*
 * Two Compose font families, each mapping all nine weights to a font resource; @JvmField exposes
 * them to Java as static fields.
 */
package app.helpers

import com.weldalio.android.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Light covers Thin through Light and bold covers Bold through Black, so these pairs of weights
 * render with the same face.
 */
@JvmField
val textFontFamily = FontFamily(
    listOf<Font>(
        Font(R.font.sf_pro_text_light, FontWeight.Thin),
        Font(R.font.sf_pro_text_light, FontWeight.ExtraLight),
        Font(R.font.sf_pro_text_light, FontWeight.Light),
        Font(R.font.sf_pro_text_regular, FontWeight.Normal),
        Font(R.font.sf_pro_text_medium, FontWeight.Medium),
        Font(R.font.sf_pro_text_semi_bold, FontWeight.SemiBold),
        Font(R.font.sf_pro_text_bold, FontWeight.Bold),
        Font(R.font.sf_pro_text_bold, FontWeight.ExtraBold),
        Font(R.font.sf_pro_text_bold, FontWeight.Black)
    )
)

/**
 * Each weight has its own rounded face, except ExtraLight and Light, which share the light file.
 */
@JvmField
val roundedFontFamily = FontFamily(
    listOf<Font>(
        Font(R.font.sf_pro_rounded_thin, FontWeight.Thin),
        Font(R.font.sf_pro_rounded_light, FontWeight.ExtraLight),
        Font(R.font.sf_pro_rounded_light, FontWeight.Light),
        Font(R.font.sf_pro_rounded_regular, FontWeight.Normal),
        Font(R.font.sf_pro_rounded_medium, FontWeight.Medium),
        Font(R.font.sf_pro_rounded_semibold, FontWeight.SemiBold),
        Font(R.font.sf_pro_rounded_bold, FontWeight.Bold),
        Font(R.font.sf_pro_rounded_heavy, FontWeight.ExtraBold),
        Font(R.font.sf_pro_rounded_black, FontWeight.Black)
    )
)
