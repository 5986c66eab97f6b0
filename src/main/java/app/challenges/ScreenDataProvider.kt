/*
 * Returns a screen's arguments when invoked, chosen by kind. Kind 0 reads
 * ChallengeCatalogueScreenData from a ChallengeCatalogueFragment, kind 1 reads
 * DogTrainerCoachingOfferScreenData from a DogTrainerCoachingOfferFragment, and any other kind
 * turns a Pair into a one-entry map.
 */
package app.challenges

import android.os.Parcelable
import app.purchase.DogTrainerCoachingOfferScreenData
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class ScreenDataProvider(
    private val kind: Int,
    private val fragment: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The fragment must match the kind and hold that parcelable under the given key;
            // otherwise a cast fails.
            0 -> (fragment
                    as ChallengeCatalogueFragment)
                .requireArguments()
                .getParcelable<Parcelable>(
                    "ChallengeCatalogueScreenData"
                ) as ChallengeCatalogueScreenData
            1 -> (fragment
                    as DogTrainerCoachingOfferFragment)
                .requireArguments()
                .getParcelable<Parcelable>(
                    "DogTrainerCoachingOfferScreenData"
                ) as DogTrainerCoachingOfferScreenData
            else -> {
                val arguments = fragment as Pair<*, *>
                mapOf(arguments)
            }
        }
    }
}
