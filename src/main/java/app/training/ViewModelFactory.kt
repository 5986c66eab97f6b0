package app.training

import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSevenFragment
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment
import app.listeners.BaseScreenFragment
import lorlaren.LorlaRenPreferenceViewModel
import lorlaren.LorlaRenScreenData
import app.provider.ObjectProvider
/** Creates the view model of a training course screen (kind 0) or of the seventh onboarding L screen. */
class ViewModelFactory(private val fragment: BaseScreenFragment, private val kind: Int) : ObjectProvider<Any> {
    /**
     * Kind 0 builds a TrainingCourseViewModel and any other kind an
     * LorlaRenPreferenceViewModel; the fragment and args casts throw if they don't match the
     * kind.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val fragment = fragment as TrainingCourseFragment
                val args = fragment.args.value as TrainingCourseScreenData
                // isHomeRedesignV2() becomes the view model's isOnboarding flag, which picks the
                // all-courses-with-filter load over the load by title.
                TrainingCourseViewModel(
                    args.courseData,
                    fragment.coursesInteractor,
                    fragment.prefs,
                    fragment.isHomeRedesignV2()
                )
            }
            else -> {
                val fragment = fragment as LorlaRenSevenFragment
                val data = fragment.args.value as LorlaRenScreenData
                LorlaRenPreferenceViewModel(
                    fragment.popScreenInteractor,
                    fragment.pushScreenInteractor,
                    fragment.analytics,
                    data
                )
            }
        }
    }
}
