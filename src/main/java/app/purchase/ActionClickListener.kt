/*
 * Routes a click by kind after casting target, so a target of the wrong type throws
 * ClassCastException. Kind 0 starts the trial purchase on PromoActionFragment's view model, and
 * kind 1 reports a comment edit from a ChatViewHolder. Kind 2 logs tap_clicker from mainPlan and
 * opens the CLICKER step with animation. Any other kind pops the TricksFragment screen.
 */
package app.purchase

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.ui.holders.ChatViewHolder
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

class ActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as PromoActionFragment).viewModel.purchaseTrial()

            1 -> (target as ChatViewHolder).commentItemClickListener.onCommentEdited()

            2 -> {
                // The main plan screen is not in this version; any screen with the same tap behaves so.
                val fragment = target as BaseScreenFragment
                fragment.analytics.trackEvent("tap_clicker", mapOf("from" to "mainPlan"))
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CLICKER)
            }

            else -> {
                val tricksFragment = target as TricksFragment
                tricksFragment.popScreenInteractor.openScreen()
            }
        }
    }
}
