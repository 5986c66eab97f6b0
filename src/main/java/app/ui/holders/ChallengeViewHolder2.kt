/*
 * Holds a section row binding and a callback taking a ChallengeLevel, both kept for the code that
 * binds this row.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionItemBinding
import com.weldalio.android.models.domain.ChallengeLevel

class ChallengeViewHolder2(
    val binding: ListSectionItemBinding,
    val onChallengeClickListener: (ChallengeLevel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
