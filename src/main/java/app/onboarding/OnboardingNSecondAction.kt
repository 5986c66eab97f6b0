package app.onboarding

import com.weldalio.android.presentation.view.fragments.onboardingn.second.OnboardingNSecondFragment

/** What the pager does after its last page: the fragment's view model opens the next step. */
class OnboardingNSecondAction(private val fragment: OnboardingNSecondFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.popScreen()
}
