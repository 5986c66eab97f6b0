/*
 * Draws the onboarding top bar: a 40 dp back button that calls onBackClick on tap, then a progress
 * indicator that fills the rest of the row between fixed gaps.
 */
package app.onboarding6

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldalio.android.R
import app.ui.ProgressIndicator

@Composable
fun BackBar(modifier: Modifier = Modifier, progress: Int, onBackClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_onboarding_back_btn),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clickable { onBackClick() }
        )
        Spacer(modifier = Modifier.width(50.dp))

        // weight(1f) gives the indicator whatever width is left after the padding, the button and
        // both spacers. For example, a 360 dp row leaves 360 - 40 - 40 - 50 - 90 = 140 dp.
        ProgressIndicator(
            modifier = Modifier.weight(1f),
            progress = progress
        )
        Spacer(modifier = Modifier.width(90.dp))
    }
}
