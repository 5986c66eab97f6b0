/*
 * Holds the challenge header binding and exposes its two constructor callbacks as no-argument
 * functions: the start callback as onButtonClickListener and the back callback as
 * onBackClickListener.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionHeaderItemBinding
import app.challenges.ResetScrollAction
import app.challenges.RestoreScrollStateAction

internal class ChallengeStartViewHolder(
    val binding: ChallengeDescriptionHeaderItemBinding,
    onStartChallengeClickListener: RestoreScrollStateAction,
    onBackClickListener: ResetScrollAction
) : RecyclerView.ViewHolder(binding.root) {

    val onButtonClickListener: () -> Unit = onStartChallengeClickListener
    val onBackClickListener: () -> Unit = onBackClickListener
}
