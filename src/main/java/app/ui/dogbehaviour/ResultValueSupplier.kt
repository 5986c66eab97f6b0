/*
 * Function0 that, for kind 0, reads DogBehaviorResultScreenData from a DogBehaviorResultFragment's
 * arguments; other kinds return value unchanged.
 */
package app.ui.dogbehaviour

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment

internal class ResultValueSupplier(
    val kind: Int,
    val value: Any?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = value as DogBehaviorResultFragment
                // Throws when the fragment has no arguments or the entry is missing.
                fragment.requireArguments()
                    .getParcelable<Parcelable>("DogBehaviorResultScreenData") as DogBehaviorResultScreenData
            }
            else -> value
        }
    }
}
