package app.challenges

import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

/**
 * Scrolls the steps pager to the given page.
 */
class ProgramStepsPageListener(
    val fragment: ProgramStepsFragment
) : (Int?) -> Unit {

    override operator fun invoke(index: Int?) {
        // A null index throws NullPointerException. The move to the page is animated.
        fragment.binding.pager.setCurrentItem(index!!, true)
    }
}
