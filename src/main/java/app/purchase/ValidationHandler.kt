/*
 * A one-argument callback whose kind picks the job. Kind 0 hides the coaching offer's loading
 * view, shows the error or the billing_problem fallback in a snackbar, and returns Unit. Any other
 * kind returns the holder's validation result.
 */
package app.purchase

import android.view.View
import app.helpers.AppUtils
import app.validation.ValidatorHolder
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class ValidationHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val offerFragment = target as DogTrainerCoachingOfferFragment
                val error = p1 as String?
                val message = error ?: offerFragment.getString(R.string.billing_problem)
                offerFragment.viewBinding.loadingView.visibility = View.GONE
                AppUtils.showSnackbar(offerFragment.requireView(), message)
            }

            else -> {
                val callback = target as ValidatorHolder
                // With no validator set, the value counts as valid and true is returned.
                val result = callback.validator?.validate(p1) ?: true
                return result
            }
        }
        return Unit
    }
}
