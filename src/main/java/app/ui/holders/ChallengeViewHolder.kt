/*
 * Holds a text row binding and a tap callback for a challenge item, and exposes that callback
 * again as a JVM field; the highlighted flag is only stored here.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewTextBinding
import com.weldalio.android.models.domain.ChallengeItem

class ChallengeViewHolder(
    val binding: ViewTextBinding,
    val onChallengeItemClicked: (ChallengeItem) -> Unit,
    val highlighted: Boolean
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /** The tap callback, as ChallengeContentClickListener reads it. */
    @JvmField
    val onChallengeClick: (ChallengeItem) -> Unit = onChallengeItemClicked
}
