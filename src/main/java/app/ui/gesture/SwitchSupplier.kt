package app.ui.gesture

import android.os.Parcelable
import androidx.compose.runtime.State
import app.onboarding6.OnboardingPaywallData as OnboardingNScreenData
import com.weldalio.android.presentation.view.fragments.onboardingn.fourth.OnboardingNFourthFragment

/**
 * The body depends on kind; target must have the type that kind expects, or the cast throws. Any
 * kind other than 0 takes the fragment branch. (The kinds merged in from the HTTP library's own
 * lambdas are not the app's and are left out.)
 */
public class SwitchSupplier(private val kind: Int, private val target: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = target as State<Float>
                // True only above zero, so 0f and negatives give false.
                state.value > 0f
            }
            else -> {
                val self = target as OnboardingNFourthFragment
                // requireArguments throws without arguments; a missing key gives null, and the
                // cast below then fails.
                val parcelable = self.requireArguments().getParcelable<Parcelable>("OnboardingNScreenData")
                parcelable as OnboardingNScreenData
            }
        }
    }
}
