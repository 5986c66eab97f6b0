/*
 * Holds a challenge footer with add and remove dashboard buttons, exposes the done and toggle
 * callbacks as plain functions and keeps a resource provider.
 */
package app.ui.holders

import android.view.View
import app.analytics.ResourceProvider
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionFooterItemBinding
import app.challenges.DashboardToggleHandler
import app.challenges.ProgramDashboardRefreshAction

internal class WeDoneViewHolder(
    val binding: ChallengeDescriptionFooterItemBinding,
    onWeDoneClicked: ProgramDashboardRefreshAction,
    changeStateClicked: DashboardToggleHandler,
    val resourceManager: ResourceProvider
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField val onWeDoneClicked: () -> Unit = onWeDoneClicked
    /**
     * ClickDispatcher calls this with true right before showState(true), so the callback sees the
     * change before the buttons switch.
     */
    val changeStateClicked: (Boolean) -> Unit = changeStateClicked

    /**
     * Active shows the remove button, inactive the add button; exactly one is visible at a time, and
     * ClickDispatcher type 0 switches to active.
     */
    fun showState(isActiveState: Boolean) {
        if (isActiveState) {
            with(binding) {
                btnAddToDashboard.visibility = View.GONE
                btnRemoveFromDashboard.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                btnAddToDashboard.visibility = View.VISIBLE
                btnRemoveFromDashboard.visibility = View.GONE
            }
        }
    }
}
