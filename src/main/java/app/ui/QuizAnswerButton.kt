/*
 * Tappable quiz answer row that shows an answer text and an optional scrollable description.
 * Callers set the answer id, the correct id and a listener. A click then passes both ids to that
 * listener, and the listener decides whether the choice was right.
 */
package app.ui

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizAnswerButtonBinding

class QuizAnswerButton @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    /**
     * The binding is public and is attached directly to this layout, so callers can reach its
     * views.
     */
    val binding = QuizAnswerButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var isSelected = false
    var answerId: String = ""
        private set
    /**
     * Stays empty until setCorrectId is called. A click before that passes an empty correct id.
     */
    private var correctId: String = ""
    private var clickListener: QuizAnswerListener? = null
    /** Set once any answer of the question is chosen. */
    var isAnswered = false

    init {
        minimumHeight = resources.getDimension(R.dimen.size_50).toInt()
        orientation = VERTICAL
        gravity = Gravity.START
        background = context.getDrawable(R.drawable.bg_quiz_idle)

        val sidePadding = resources.getDimension(R.dimen.padding_medium_large).toInt()
        val verticalPaddingForAnswer = resources.getDimension(R.dimen.padding_xmedium_small).toInt()
        setPadding(sidePadding, verticalPaddingForAnswer, sidePadding, verticalPaddingForAnswer)
        // The description starts hidden. Setting its text does not show it, so callers must make
        // it visible themselves.
        binding.tvDescription.isVisible = false
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // Descriptions longer than six lines scroll inside the view through the movement method
        // set just above.
        binding.tvDescription.maxLines = 6

        // Returning false leaves the touch unconsumed, so the TextView still handles it and the
        // description can scroll.
        binding.tvDescription.setOnTouchListener { _, _ ->
            return@setOnTouchListener false
        }

        // The chosen answer's id and the question's correct one; answerId is empty until set.
        // Without a listener, clicks are ignored.
        setOnClickListener {
            clickListener?.onAnswerSelected(
                answerId,
                correctId
            )
        }
    }

    fun setAnswer(text: String) {
        binding.tvAnswer.text = text
    }

    fun setTextDescription(text: String) {
        binding.tvDescription.text = text
    }

    fun setAnswerId(answerId: String) {
        this.answerId = answerId
    }

    fun setCorrectId(correctId: String) {
        this.correctId = correctId
    }

    fun setQuizAnswerButtonClickListener(listener: QuizAnswerListener) {
        clickListener = listener
    }
}
