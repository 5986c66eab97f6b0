package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.ChallengeLevel

/**
 * A program row's tap: hands the row's level to the holder's click callback, read at click time.
 */
class LevelItemClickListener(
    private val holder: LevelListViewHolder,
    private val level: ChallengeLevel
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onChallengeClick(level)
    }
}
