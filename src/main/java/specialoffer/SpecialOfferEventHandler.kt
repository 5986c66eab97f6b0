package specialoffer

import androidx.lifecycle.Observer
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

/** The special offer's dismiss event (kind 0): leaves the offer screen. */
class SpecialOfferEventHandler(private val fragment: SpecialOfferHFragment, private val kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        fragment.popScreenInteractor.popScreen()
    }
}
