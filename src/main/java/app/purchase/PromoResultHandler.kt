/*
 * A one-argument callback that always returns Unit and reacts by kind. Kind 0 shows a billing
 * error on PromoActionFragment. Any other kind ignores the argument and opens a
 * NoConnectionDialogFragment over KnowledgeFragment.
 */
package app.purchase

import android.view.View
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.referral.NoConnectionDialogFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

class PromoResultHandler(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val promoFragment = fragment as PromoActionFragment
                // A null error falls back to the billing_problem string, so a snackbar is always
                // shown.
                val error = p1 as String?
                val message = error ?: promoFragment.getString(R.string.billing_problem)
                promoFragment.binding.loadingView.visibility = View.GONE
                AppUtils.showSnackbar(promoFragment.requireView(), message)
            }

            else -> {
                val knowledgeFragment = fragment as KnowledgeFragment
                val dialog = NoConnectionDialogFragment()
                // Shown on the child fragment manager; the tag passed is read before show, when a
                // fresh fragment has none.
                dialog.show(
                    knowledgeFragment.childFragmentManager,
                    dialog.tag,
                )
            }
        }
        return Unit
    }
}
