package app.adapter

import android.view.View
import app.ui.holders.ProblemPreviewHolder
import com.weldalio.android.models.domain.QuizItem

/**
 * A quiz card's click: hands the card's quiz to the adapter's click handler.
 */
class AnimClickListener(
    private val holder: ProblemPreviewHolder,
    private val adapter: QuizAdapter,
    private val item: QuizItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onQuizClick(item)
    }
}
