package app.adapter

import android.view.View
import com.weldalio.android.models.domain.LessonItem

/** A tap on a challenge card: hands the card's lesson to the adapter's click handler. */
class ChallengeClickListener(
    private val adapter: ChallengeAdapter,
    private val challenge: LessonItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onChallengeClickListener(challenge)
    }
}
