/*
 * Creates the view model for one of two fragments depending on caseIndex. It reads each fragment's
 * dependencies and passes them positionally to the constructor. Index 0 yields
 * AskDogTrainerViewModel and any other index yields QuizzesListViewModel. A target of the wrong
 * fragment type throws ClassCastException.
 */
package app.ui.handlers

import app.provider.ObjectProvider
import app.listeners.BaseScreenFragment
import app.quizzes.QuizzesListViewModel
import com.weldalio.android.presentation.view.fragments.dogtrainer.AskDogTrainerDescriptionFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment

class ViewModelFactory(val target: BaseScreenFragment, val caseIndex: Int) : ObjectProvider<Any> {
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val fragment = target as AskDogTrainerDescriptionFragment
                // The screen data comes from the provider's value cast to
                // AskDogTrainerDescriptionScreenData, so a different type there throws before
                // construction.
                AskDogTrainerViewModel(
                    fragment.viewModelFactoryProvider.value as AskDogTrainerDescriptionScreenData,
                    fragment.pushScreenInteractor,
                    fragment.popScreenInteractor,
                    fragment.analytics,
                    fragment.prefs
                )
            }

            else -> {
                val fragment = target as QuizzesListFragment
                // The holder's value is read when get runs and passed first, ahead of the
                // navigation interactors.
                val data = fragment.lazyHolder.value
                val pushInteractor = fragment.pushScreenInteractor
                val popInteractor = fragment.popScreenInteractor
                val getQuizzesInteractor = fragment.getQuizzesInteractor
                val analytics = fragment.analytics
                QuizzesListViewModel(
                    data,
                    pushInteractor,
                    popInteractor,
                    getQuizzesInteractor,
                    analytics
                )
            }
        }
    }
}
