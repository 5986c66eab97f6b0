/*
 * Builds the fragment's Compose screen from its view model and hands the screen its callbacks. The
 * listen and settings callbacks build and run a fresh action object on every tap. Profile and
 * test-result handling both go through ScreenAction on the same fragment. The fragment's redesign
 * check picks the background colour.
 */
package lordebex.ui

import androidx.compose.runtime.Composable
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexScreen

/**
 * The Compose content of [LordeBexFragment].
 */
class LordeBexContent(
    private val fragment: LordeBexFragment,
) {

    @Composable
    operator fun invoke() {
        val fragment = fragment
        LordeBexScreen(
            viewModel = fragment.viewModel,
            startListeningAction = { LordeBexAction(ACTION_BARKING_AI, fragment)() },
            goToSettingsAction = { AppSettingsAction(ACTION_APP_SETTINGS, fragment)() },
            openProfileAction = ScreenAction(fragment),
            openTestResult = ScreenAction(fragment)::openTestResult,
            backgroundColor = if (fragment.isHomeRedesignV2()) {
                // Redesign on: the onboarding background. Otherwise the main background is used.
                R.color.onboarding_bg
            } else {
                R.color.main_background_color
            },
        )
    }
}
