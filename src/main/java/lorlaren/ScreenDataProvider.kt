package lorlaren

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFifthFragment

class ScreenDataProvider(private val fragment: LorlaRenFifthFragment) : Function0<LorlaRenScreenData> {
    /**
     * Throws if there are no arguments or the key holds no LorlaRenScreenData.
     */
    override fun invoke(): LorlaRenScreenData =
        fragment.requireArguments().getParcelable<Parcelable>("LorlaRenScreenData") as LorlaRenScreenData
}
