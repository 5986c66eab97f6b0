/*
 * Wraps a challenge description points binding, with its root as the item view, and adds no
 * behavior.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionPointsItemBinding

internal class EmptyViewHolder5(val binding: ChallengeDescriptionPointsItemBinding) :
    RecyclerView.ViewHolder(binding.root)
