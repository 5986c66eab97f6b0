package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

/** The rounded face that screen titles use. */
val titleFontFamily = FontFamily(
    Font(R.font.sf_pro_rounded_regular, FontWeight.Normal),
    Font(R.font.sf_pro_rounded_bold, FontWeight.Bold),
)

/** Body text in the app's primary black. */
@Composable
fun PrimaryBlackTextStyle() = TextStyle(
    color = colorResource(R.color.primary_black),
    fontFamily = FontFamily(Font(R.font.sf_pro_text_regular), Font(R.font.sf_pro_text_semi_bold, FontWeight.SemiBold)),
    fontSize = 16.sp,
)
