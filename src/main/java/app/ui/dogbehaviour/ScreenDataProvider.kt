/*
 * Reads the item screen argument from the fragment's bundle under its key, and throws if the
 * arguments are missing or hold another type.
 */
package app.ui.dogbehaviour

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment

class ScreenDataProvider(
    private val fragment: DogBehaviorItemFragment
) : Function0<DogBehaviorItemScreenData> {
    override fun invoke(): DogBehaviorItemScreenData {
        return fragment.requireArguments().getParcelable<Parcelable>("DogBehaviorItemScreenData") as DogBehaviorItemScreenData
    }
}
