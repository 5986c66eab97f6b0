/*
 * Compose progress bar that draws a full-width track and then, on top of it, a fill whose width is
 * the given percentage of the track. Both boxes start at the left edge. When indeterminate is set,
 * the fill keeps a minimum width and shows an icon at its right end. Otherwise the fill is a plain
 * colored bar.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldalio.android.R

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    width: Dp = 6.dp,
    height: Dp = 4.dp,
    progress: Int,
    color: Color = colorResource(R.color.purple_2),
    background: Color = colorResource(R.color.indicator_bg),
    shape: Shape = RoundedCornerShape(6),
    indeterminate: Boolean = false,
) {
    // The outer box and the fill both take their height from width, while the track uses height.
    // With the defaults, the fill is 6dp tall and sits over a 4dp track.
    Box(
        modifier = modifier.clip(shape).height(width),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Track
        Box(
            modifier = Modifier
                .clip(shape)
                .height(height)
                .background(background)
                .fillMaxWidth()
        )
        // widthIn(min = 36.dp) comes before fillMaxWidth, so the fill stays at least 36dp wide,
        // which leaves room for the icon even at progress 0.
        if (indeterminate) {
            Box(
                modifier = Modifier
                    .clip(shape)
                    .background(color)
                    .height(width)
                    .widthIn(min = 36.dp)
                    .fillMaxWidth(progress / 100f)
                    .padding(end = 2.dp, bottom = 2.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The end alignment and the 2dp end and bottom padding keep the icon just inside
                // the right edge of the fill.
                Image(
                    painter = painterResource(R.drawable.ic_progress_image),
                    contentDescription = "",
                )
            }
        } else {
            // The fraction is progress divided by 100. For example, progress 40 fills 0.4 of the
            // available width.
            Box(
                modifier = Modifier
                    .clip(shape)
                    .background(color)
                    .height(width)
                    .fillMaxWidth(progress / 100f)
            )
        }
    }
}
