package app.adapter

import android.view.View
import app.ui.holders.ChallengeCardViewHolder
import com.weldalio.android.models.domain.ChallengeItem

/** Kind 1: a tap on a program's article card hands the card's item to the holder's callback. */
class CourseClickListener(
    private val holder: ChallengeCardViewHolder,
    private val item: ChallengeItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClicked(item)
    }
}
