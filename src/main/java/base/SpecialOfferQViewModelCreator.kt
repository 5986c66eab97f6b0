package base

import androidx.core.util.Consumer
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferQViewModel

/** The view-model factory's step on the Q special offer's new view model: it starts loading the offers. */
object SpecialOfferQViewModelCreator : Consumer<Any?> {
    override fun accept(value: Any?) {
        (value as SpecialOfferQViewModel).loadSubscriptionInfo()
    }
}
