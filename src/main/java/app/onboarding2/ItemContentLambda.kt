/*
 * Draws the header entry of the onboarding lazy list: the screen title as centered semibold 28sp
 * text across the full width, followed by a fixed gap before the first card.
 */
package app.onboarding2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import com.weldalio.android.R

class ItemContentLambda(val title: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // colorResource resolves primary_black during composition, so the title takes whatever
        // that resource holds for the current configuration.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.primary_black),
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 34.sp,
            ),
        )

        // The 24dp gap adds to the first card's own 8dp top padding, leaving 32dp between the
        // title and that card's border.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
