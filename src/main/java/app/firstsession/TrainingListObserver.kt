/*
 * Fills the training fragment's pager with one page per training lesson each time the list
 * changes, and links the tab indicator to the pager.
 */
package app.firstsession

import android.view.View
import app.player.TrainingTabConfigurator
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionTrainingFragment
import com.google.android.material.tabs.TabLayoutMediator

class TrainingListObserver(private val fragment: FirstSessionTrainingFragment) : (List<LessonItem>?) -> Unit {
    override fun invoke(trainingLessons: List<LessonItem>?) {
        // A null list throws NullPointerException here.
        trainingLessons!!
        fragment.binding.viewPager.adapter = LessonStepsAdapter(
            lessons = trainingLessons,
            onStepsClickListener = LessonStepsFunction(fragment, 0)
        )
        fragment.binding.tabLayout.isClickable = false
        // Keeps up to four pages on each side built, so nearby cards are not rebuilt on swipe.
        fragment.binding.viewPager.offscreenPageLimit = 4
        when (trainingLessons.size > 1) {
            true -> fragment.binding.tabLayout.visibility = View.VISIBLE
            false -> fragment.binding.tabLayout.visibility = View.GONE
        }

        // attach needs the adapter set above; a new mediator is attached on each call.
        TabLayoutMediator(
            fragment.binding.tabLayout, fragment.binding.viewPager,
            TrainingTabConfigurator()
        ).attach()
    }
}
