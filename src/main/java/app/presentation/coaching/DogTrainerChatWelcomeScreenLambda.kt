package app.presentation.coaching

import androidx.compose.runtime.Composable
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome.DogTrainerChatWelcomeFragment

/** The trainer chat welcome's content: the onboarding background in the redesigned home, else the main one. */
internal class DogTrainerChatWelcomeScreenLambda(
    private val content: DogTrainerChatWelcomeFragment
) {
    @Composable
    operator fun invoke() {
        WelcomeScreen(
            content.viewModel,
            if (content.isHomeRedesignV2()) R.color.onboarding_bg else R.color.main_background_color
        )
    }
}
