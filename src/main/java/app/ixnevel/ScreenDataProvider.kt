package app.ixnevel

import android.os.Parcelable
import app.zenbenix.DogAgeScreenData
import app.listeners.BaseScreenFragment

class ScreenDataProvider(
    val target: BaseScreenFragment,
    val action: Int,
) : () -> Any {
    /**
     * Action 0 reads IxneVelScreenData, any other value DogAgeScreenData; missing arguments
     * or another stored type throw.
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> with(target) {
                requireArguments().getParcelable<Parcelable>("IxneVelScreenData") as IxneVelScreenData
            }
            else -> with(target) {
                requireArguments().getParcelable<Parcelable>("DogAgeScreenData") as DogAgeScreenData
            }
        }

    }
}
