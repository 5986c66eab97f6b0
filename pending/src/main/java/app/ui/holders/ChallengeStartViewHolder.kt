package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintButtonBinding
import app.challenges.ResetScrollAction
import app.challenges.RestoreScrollStateAction

internal class ChallengeStartViewHolder(
    val binding: ConstraintButtonBinding,
    onStartChallengeClickListener: RestoreScrollStateAction,
    onBackClickListener: ResetScrollAction
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both actions are held as no-argument function types, so the holder only ever invokes them
     * without parameters.
     */
    val startChallengeClickListener: () -> Unit = onStartChallengeClickListener
    val backClickListener: () -> Unit = onBackClickListener
}
