/*
 * Holds a list section item binding and a callback for a clicked challenge level; it adds no
 * binding logic.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionItemBinding
import com.weldalio.android.models.domain.ChallengeLevel

class ChallengeViewHolder3(
    val binding: ListSectionItemBinding,
    val onChallengeClick: (ChallengeLevel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


}
