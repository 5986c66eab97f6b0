/*
 * Lets a fragment be called as a composable. Each call renders WelcomeScreen with the fragment's
 * view model and a background colour chosen by isHomeRedesignV2.
 */
package fensazo

import androidx.compose.runtime.Composable
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.vetchatwelcome.FensaZoWelcomeFragment

class WelcomeFragmentLambda ( private val fragment: FensaZoWelcomeFragment ) {
    @Composable
    operator fun invoke () {
        WelcomeScreen(
            viewModel = fragment.viewModel,
            backgroundRes = when {
                fragment.isHomeRedesignV2() -> R.color.onboarding_bg
                else -> R.color.main_background_color
            }
        )
    }
}
