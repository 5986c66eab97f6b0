/*
 * A no-argument callback with two branches. Index 0 returns the ReminderKeyItem stored in
 * ProgramIntervalFragment's arguments. Any other index sets ProductListFragment's refresh events
 * to null and returns Unit.
 */
package app.challenges

import android.os.Parcelable
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/**
 * Runs one of two fragment callbacks, chosen by [caseIndex].
 */
class ProgramIntervalArgsProvider(
    private val owner: BaseScreenFragment,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> {
                val fragment = (this.owner as ProgramIntervalFragment)
                // The entry under "ProgramIntervalScreenData" must exist and be a ReminderKeyItem,
                // or the cast throws.
                fragment.requireArguments().getParcelable<Parcelable>("ProgramIntervalScreenData") as ReminderKeyItem
            }
            else -> {
                (this.owner as ProductListFragment).viewModel.refreshEvents
                        .setValue(null)
                Unit
            }
        }
    }
}
