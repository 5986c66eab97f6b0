package app.challenges

import androidx.lifecycle.Observer
import app.firstsession.FirstSessionStepsAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

/**
 * Kind 1: an exercise's steps, one pager page each with a tab dot; page changes relabel the
 * next button and move video playback to the page shown.
 */
class ProgramStepsObserverLambda(val kind: Int, val fragment: ProgramStepsFragment) : Observer<List<ContentStepItem>> {
    override fun onChanged(value: List<ContentStepItem>) {
        val adapter = FirstSessionStepsAdapter(fragment.viewLifecycleOwner, value, fragment, fragment.connectionUtils, true)
        fragment.lessonAdapter = adapter
        val pager = fragment.viewBinding.pager
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(ProgramStepsPageCallback(value, fragment))
        TabLayoutMediator(fragment.viewBinding.tabLayout, pager) { _, _ -> }.attach()
    }
}
