/*
 * Reads the purchase screen data from the fragment's arguments under the PurchaseScreenData key.
 * The call throws when there are no arguments or when the value is missing or of another type.
 */
package app.paywall

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import app.paywall2.PurchaseScreenData

class PurchaseArgsProvider(val fragment: OnboardingTPurchaseFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireArguments().getParcelable<Parcelable>(
            "PurchaseScreenData"
        ) as PurchaseScreenData
    }
}
