/*
 * Builds a PlaytimeViewModel from fields of a FirstSessionPlaytimeFragment. The fragment's
 * appRouter acts as the lesson-saving interactor, and its preferences act as the step executor.
 */
package app.firstsession

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionPlaytimeFragment

/**
 * Creates the [PlaytimeViewModel] from the fragment's dependencies.
 */
class PlaytimeViewModelFactory(val fragment: FirstSessionPlaytimeFragment) : ObjectProvider<PlaytimeViewModel> {

    override fun `get`(): PlaytimeViewModel {
        // The screen data comes from the fragment's lazyComponent and must be available when get
        // is called.
        val data = fragment.lazyComponent.value
        return PlaytimeViewModel(
            firstSessionPlaytimeScreenData = data,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            saveFirstSessionLessonInteractor = fragment.appRouter,
            getFirstSessionDaysInteractor = fragment.preferences,
            analyticsGateway = fragment.analytics,
        )
    }
}
