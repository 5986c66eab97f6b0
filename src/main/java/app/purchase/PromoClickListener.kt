/*
 * Routes a click by kind. Kind 0 logs click_monetization_promo_close with the promo's analytics
 * params and runs back handling. Kind 1 either refreshes or adds comments through a
 * ChatViewHolder's listener. Any other kind pops the TricksFragment screen.
 */
package app.purchase

import android.text.format.DateUtils
import android.view.View
import app.ui.holders.ChatViewHolder
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

class PromoClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as PromoActionFragment).viewModel
                viewModel.analyticsGateway.trackEvent("click_monetization_promo_close", viewModel.getAnalyticsParams())
                viewModel.onBackClicked()
            }

            1 -> {
                val holder = target as ChatViewHolder
                val prefs = holder.preferenceManager
                val listener = holder.commentItemClickListener
                // Comments refresh only when debug is on and prefs.getDuration(), read as epoch
                // milliseconds, falls on today. Otherwise a comment is added.
                if (prefs.isDebug() && DateUtils.isToday(prefs.getDuration())) {
                    // For example, with debug on and a stored value from earlier today the tap
                    // refreshes; with debug off it adds, whatever the stored value is.
                    listener.onCommentsRefreshed()
                } else {
                    listener.onCommentAdded()
                }
            }

            else -> {
                val tricksFragment = target as TricksFragment
                tricksFragment.popScreenInteractor.openScreen()
            }
        }
    }
}
