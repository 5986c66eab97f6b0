/*
 * Holds the label content for the dog name field as a shared composable lambda. Keeping it in an
 * object gives every composition the same instance instead of a new lambda each time.
 */
package app.onboarding.dog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

object OnboardingNLambdas {
    // Slot content shown inside the dog name text field: the hint in the placeholder colour.
    val contentLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dog_name_hint),
            color = colorResource(R.color.placeholder_text),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Default,
                lineHeight = 28.sp
            )
        )
    }
}
