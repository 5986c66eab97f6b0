/*
 * Returns one of three values on demand, chosen by switchIndex. Index 0 reads
 * OnboardingPaywallData from a fragment's arguments, 1 runs a no-argument function, and any other
 * index opens an in-memory SQLite connection. value must be non-null and of the expected type, or
 * the call throws.
 */
package app.onboarding.breed

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.presentation.view.fragments.onboardingn.seventh.OnboardingNSeventhFragment

class SwitchedSupplier(
    private val switchIndex: Int,
    private val value: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> return (value!! as OnboardingNSeventhFragment).requireArguments()
                .getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData

            1 -> {
                return (value!! as (() -> Unit))()
            }

            else -> return (value!! as androidx.sqlite.SQLiteDriver).open(":memory:")
        }
    }
}
