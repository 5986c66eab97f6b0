/*
 * Casts the parcelable stored under the "PaidChallengesDescriptionScreenData" argument key.
 * requireArguments throws if the fragment has no arguments, and the cast throws if the value is
 * missing or of another type.
 */
package app.challenges

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

/**
 * Reads the description screen data from the fragment's arguments.
 */
class ChallengeDescriptionArgumentsProvider(
    val fragment: PaidChallengesDescriptionFragment
) : () -> PaidChallengesDescriptionScreenData {

    override operator fun invoke(): PaidChallengesDescriptionScreenData =
        fragment.requireArguments()
            .getParcelable<Parcelable>("PaidChallengesDescriptionScreenData") as PaidChallengesDescriptionScreenData
}
