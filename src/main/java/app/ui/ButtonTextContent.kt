/*
 * Draws a button label as bold 22sp white text in the rounded font family, centred across the full
 * row width. The RowScope receiver means it can only be called inside row content, such as the
 * lambda a Button takes.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import androidx.compose.ui.text.font.FontWeight
import app.helpers.roundedFontFamily

@Composable
fun RowScope.ButtonTextContent(text: String) = Text(
    text = text,
    modifier = Modifier.fillMaxWidth(),
    style = TextStyle(
        fontSize = 22.sp,
        lineHeight = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = roundedFontFamily,
        color = colorResource(R.color.white)
    ),
    textAlign = TextAlign.Center
)
