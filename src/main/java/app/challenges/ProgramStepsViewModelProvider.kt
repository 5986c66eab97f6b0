/*
 * Builds a new ProgramStepsViewModel on each get call. It uses the fragment's stored screen
 * arguments and its navigation, analytics and program repository dependencies.
 */
package app.challenges

import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

class ProgramStepsViewModelProvider(
    private val fragment: ProgramStepsFragment
) : app.provider.ObjectProvider<ProgramStepsViewModel> {
    override fun get(): ProgramStepsViewModel {
        var fragment2 = fragment
        var props: Any? = fragment.lazyHolder
        // lazyHolder must hold a ChallengeScreenArgs, or the cast throws ClassCastException.
        return ProgramStepsViewModel(
            (props as ChallengeScreenArgs),
            fragment2.popScreenInteractor,
            fragment2.pushScreenInteractor,
            fragment2.analytics,
            fragment2.programRepository
        )
    }
}
