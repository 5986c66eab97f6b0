/*
 * Applies a callback value to a target chosen by the index. Index 0 stores a new UI state on the
 * experts screen. Index 1 hides the special-offer loading view and shows an error snackbar. Any
 * other index calls the target as a two-argument function. Emitter and value must match the index,
 * or the casts throw.
 */
package app.experts

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.experts.ExpertsFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

class ExpertsViewActionHandler(
    private val index: Int,
    private val emitter: Any,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                val webView = this.emitter as ExpertsFragment

                webView.uiState.value = data as ExpertsUiState
            }

            1 -> {
                val webView = this.emitter as SpecialOfferHFragment

                val error = data as String?

                val errorMessage = error ?: webView.getString(R.string.billing_problem)

                webView.viewBinding.loadingView.visibility = View.GONE

                AppUtils.showSnackbar(webView.requireView(), errorMessage)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val emitter = this.emitter as Function2<Any?, Any?, Any?>

                // No screen builds this kind; the value's two parts go to the two-argument function.
                val result = data as Pair<*, *>

                emitter(result.first, result.second)
            }
        }
    }
}
