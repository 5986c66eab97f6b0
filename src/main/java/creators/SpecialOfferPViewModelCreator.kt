package creators

import androidx.core.util.Consumer
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferPViewModel

/** The view-model factory's step on the P special offer's new view model: it starts loading the offers. */
object SpecialOfferPViewModelCreator : Consumer<Any?> {
    override fun accept(value: Any?) {
        (value as SpecialOfferPViewModel).loadSubscriptionInfo()
    }
}
