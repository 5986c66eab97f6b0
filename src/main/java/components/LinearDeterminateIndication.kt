package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

/** A progress bar filled to [percent] (0 to 100), with the percentage written on it when [showPercent]. */
@Composable
fun LinearDeterminateIndication(
    modifier: Modifier = Modifier,
    height: Dp,
    textSize: Int,
    percent: Int,
    shape: Shape,
    showPercent: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .background(colorResource(R.color.input_bg)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(percent.coerceIn(0, 100) / 100f)
                .fillMaxHeight()
                .clip(shape)
                .background(colorResource(R.color.purple_2))
        )
        if (showPercent) {
            Text(
                text = "$percent%",
                style = TextStyle(
                    color = colorResource(R.color.primary_black),
                    fontSize = textSize.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
