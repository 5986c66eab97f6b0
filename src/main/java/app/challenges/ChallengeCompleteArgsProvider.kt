/*
 * Returns the screen data stored in ChallengeCompleteFragment's arguments under
 * "ChallengeCompleteScreenData". requireArguments throws if no arguments were set, and a missing
 * entry fails the non-null cast.
 */
package app.challenges

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCompleteFragment

class ChallengeCompleteArgsProvider(
    private val fragment: ChallengeCompleteFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.requireArguments().getParcelable<Parcelable>("ChallengeCompleteScreenData") as ChallengeCompleteScreenData
    }
}
