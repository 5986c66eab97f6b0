package lordebex.ui

import androidx.compose.runtime.Composer
import callbacks.IndexedCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexScreen

/**
 * The Compose content of [LordeBexFragment].
 */
class LordeBexContent(
    private val fragment: LordeBexFragment,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, @Suppress("unused") changed: Int) {
        val fragment = fragment
        // Both action classes get index 0, which selects their fragment branch; any other index
        // would cast the fragment to Worker and throw.
        LordeBexScreen(
            state = fragment.viewModel,
            onBarkingAiClick = LordeBexAction(ACTION_BARKING_AI, fragment),
            onSettingsClick = AppSettingsAction(ACTION_APP_SETTINGS, fragment),
            onPopupBackClick = ScreenAction(fragment),
            onCourseClick = IndexedCallback(ACTION_OPEN_COURSE, fragment),
            backgroundColor = if (fragment.isHomeRedesignV2) {
                R.color.onboarding_bg
            } else {
                R.color.main_background_color
            },
        )
    }
}
