package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

/** Regular body text. */
@Composable
fun regularTextStyle() = TextStyle(
    color = colorResource(R.color.text_color_black),
    fontFamily = FontFamily(Font(R.font.sf_pro_text_regular)),
    fontSize = 16.sp,
)
