package app.barking.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment

/**
 * Remembering the lambdas keyed on the fragment keeps the same instances across recompositions, so
 * ResultScreen is not handed new callbacks each time.
 */
class BarkingResultContent(private val fragment: BarkingResultFragment) {
    @Composable
    operator fun invoke() {
        val back = remember(fragment) { { fragment.requireActivity().finish() } }
        val retry = remember(fragment) { { fragment.restart() } }
        val close = remember(fragment) { { fragment.goToBarkingStart() } }

        val bgColor = if (fragment.isHomeRedesignV2()) {
            R.color.onboarding_bg
        } else {
            R.color.main_background_color
        }

        ResultScreen(
            viewModel = fragment.viewModel,
            onBack = back,
            onRetry = retry,
            onClose = close,
            bgColor = bgColor
        )
    }
}
