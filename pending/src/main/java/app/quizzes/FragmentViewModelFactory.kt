/*
 * Builds a new view model on each get() call from dependencies the given fragment holds, so the
 * fragment must match the type or the cast throws ClassCastException: type 0 yields a
 * QuizzesQuestionsViewModel and any other type a WannabeViewModel.
 */
package app.quizzes

import com.weldalio.android.presentation.view.fragments.onboardinge.WannabeDogParentOnBoardingEFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment
import app.provider.ObjectProvider
import app.listeners.BaseScreenFragment
import app.onboarding4.WannabeViewModel

// type selects which fragment's view model is built
class FragmentViewModelFactory(
    private val fragment: BaseScreenFragment,
    private val type: Int,
): ObjectProvider<Any> {

    override fun get(): Any {
        return when(type){
            0 -> {
                // Each argument casts fragment again and passes its screen data, push and pop
                // interactors and analytics gateway, in that order.
                QuizzesQuestionsViewModel(
                    (fragment as QuizzesQuestionsFragment).let { fragment ->
                        fragment.screenData
                    },
                    (fragment as QuizzesQuestionsFragment).pushScreenInteractor,
                    (fragment as QuizzesQuestionsFragment).popScreenInteractor,
                    (fragment as QuizzesQuestionsFragment).analyticsGateway,
                )
    
            }
            else -> {
            
    
                // The cast in the first argument smart-casts fragment for the later arguments, so
                // they read WannabeDogParentOnBoardingEFragment members without repeating the
                // cast.
                WannabeViewModel(
                    (fragment as WannabeDogParentOnBoardingEFragment).analyticsGateway,
                    fragment.screenData,
                    fragment.pushScreenInteractor,
                    fragment.popScreenInteractor, fragment.prefs,
                    fragment.resourceManager,
                )
    
            }
        }
    }

}
