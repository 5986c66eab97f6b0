package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImagesBinding
import app.challenges.ChallengeClickHandler
import com.weldalio.android.models.domain.ChallengeItem

class ChallengeItemHolder(
    val binding: ConstraintImagesBinding,
    onChallengeItemClickListener: ChallengeClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * ChallengeClickHandler takes any value, so the callback hands each item on to it as the
     * callback.
     */
    @JvmField val onChallengeItemClick: (ChallengeItem) -> Unit = { onChallengeItemClickListener(it) }
}
