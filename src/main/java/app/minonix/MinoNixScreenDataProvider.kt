package app.minonix

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.minonix.MinoNixFragment

class MinoNixScreenDataProvider(
    private val fragment: MinoNixFragment,
) : () -> MinoNixScreenData {

    override fun invoke(): MinoNixScreenData {
        return fragment.requireArguments()
            .getParcelable<Parcelable>("MinoNixScreenData") as MinoNixScreenData
    }
}
