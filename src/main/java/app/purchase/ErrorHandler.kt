package app.purchase

import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.SplashFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

/**
 * Kind 0 opens the given URL through the coaching offer view model. Any other kind shows the
 * selnodex_error snackbar on the splash screen.
 */
class ErrorHandler(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val openUrlFragment = fragment as DogTrainerCoachingOfferFragment
                // Here p1 must be a non-null String, and null throws.
                val url = p1 as String
                openUrlFragment.viewModel.openUrl(url)
            }

            else -> {
                val splashFragment = fragment as SplashFragment
                // p1 is ignored for this kind, and the message is always the fixed string
                // resource.
                val message = splashFragment.getString(R.string.selnodex_error)
                AppUtils.showSnackbar(splashFragment.requireView(), message)
            }
        }
        return Unit
    }
}
