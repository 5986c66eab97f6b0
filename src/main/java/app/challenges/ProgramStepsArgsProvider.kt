/*
 * A no-argument callback with two branches. Index 0 returns the ChallengeScreenArgs stored in
 * ProgramStepsFragment's arguments. Any other index calls GamesFragment's onContentShared and
 * returns Unit.
 */
package app.challenges

import android.os.Parcelable
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.GamesFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

/**
 * Runs one of two fragment callbacks, chosen by [caseIndex].
 */
class ProgramStepsArgsProvider(
    private val owner: BaseScreenFragment,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> {
                val fragment = (this.owner as ProgramStepsFragment)
                // Missing arguments, a missing "ProgramStepsScreenData" entry or a different
                // stored type all throw here.
                fragment.requireArguments().getParcelable<Parcelable>("ProgramStepsScreenData") as ChallengeScreenArgs
            }
            else -> {
                (this.owner as GamesFragment).onContentShared()
                Unit
            }
        }
    }
}
