/*
 * When a course container is chosen, copies its title into viewModel.title and then saves the
 * trainings list's layout state under "newState".
 */
package app.listeners

import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment

class TrainingContainerHandler(private val fragment: TrainingWithoutTabsFragment) : Function1<CourseDataContainer, Unit> {
    override fun invoke(courseDataContainer: CourseDataContainer) {
        val owner = fragment
        val viewModel = owner.viewModel
        // The title is set before the state is saved, the reverse of the sibling actions.
        viewModel.title.value = courseDataContainer.courseDataContainerTitle
        viewModel.layoutState = owner.viewBinding.trainings.saveLayoutState("newState")
    }
}
