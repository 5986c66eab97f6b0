package app.presentation.coaching

import androidx.compose.runtime.Composer
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome.DogTrainerChatWelcomeFragment

internal class DogTrainerChatWelcomeScreenLambda(
    private val content: DogTrainerChatWelcomeFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(composedImpl: Composer, int: Int) {
        // The body may be skipped only when the low two bits of int are exactly 2. Any other value
        // forces it to run.
        if (composedImpl.shouldExecute(flags = int and 1, parametersChanged = (int and 3) != 2)) {
            WelcomeScreen(
                content.viewModel,
                if (content.isHomeRedesignV2) R.color.onboarding_bg else R.color.main_background_color,
                composedImpl,
                0
            )
        } else {
            // When skipped, the previously composed output is kept unchanged.
            composedImpl.skipToGroupEnd()
        }
    }
}
