/*
 * Draws the text for one frame of the animated content. The phrase handed in by the animation is
 * joined with the suffix fixed at construction. The result is shown centred across the full width
 * in a medium 17 sp font.
 */
package lordebex.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Renders one animated phrase inside the listening screen, followed by [text].
 */
class AnimatedTextContent(
    private val text: String,
) {

    /**
     * The scope is unused. Only targetText varies between calls, so each new phrase is drawn with
     * the same style and suffix.
     */
    @Composable
    operator fun invoke(
        @Suppress("unused") scope: AnimatedContentScope,
        targetText: String,
    ) {
        // The suffix follows the phrase with no separator: targetText "Listening" with text "..."
        // gives "Listening...".
        Text(
            text = targetText + text,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(bottom = 22.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.primary_black),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                lineHeight = TEXT_ANIMATION_LINE_HEIGHT_SP.sp,
            ),
        )
    }
}

internal const val TEXT_ANIMATION_LINE_HEIGHT_SP = 22
