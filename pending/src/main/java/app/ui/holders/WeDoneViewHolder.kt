package app.ui.holders

import android.view.View
import app.analytics.ResourceProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBarBinding
import app.challenges.DashboardToggleHandler
import app.challenges.ProgramDashboardRefreshAction

internal class WeDoneViewHolder(
    val binding: ButtonBarBinding,
    onWeDoneClicked: ProgramDashboardRefreshAction,
    changeStateClicked: DashboardToggleHandler,
    val resourceManager: ResourceProvider
) : RecyclerView.ViewHolder(binding.container) {

    /**
     * Both handlers are held as plain function types.
     */
    val onWeDoneClicked: () -> Unit = onWeDoneClicked
    val changeStateClicked: (Boolean) -> Unit = changeStateClicked

    /**
     * Active shows secondButton, inactive firstButton; exactly one is visible at a time, and
     * ClickDispatcher type 0 switches to active.
     */
    fun showState(isActiveState: Boolean) {
        if (isActiveState) {
            with(binding) {
                firstButton.visibility = View.GONE
                secondButton.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                firstButton.visibility = View.VISIBLE
                secondButton.visibility = View.GONE
            }
        }
    }
}
