package creators

import androidx.core.util.Consumer
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel

/** The view-model factory's step for the onboarding Q paywall: a new view model loads its products. */
object ViewModelCreator : Consumer<PurchaseViewModel> {
    override fun accept(viewModel: PurchaseViewModel) {
        viewModel.loadSubscriptionInfo()
    }
}
