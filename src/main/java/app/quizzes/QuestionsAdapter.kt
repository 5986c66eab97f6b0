/*
 * RecyclerView adapter that shows one quiz question per item: each holder gets the question text,
 * a dog image that is set but hidden, a next or complete button, and one QuizAnswerButton per
 * answer. Holders are built with the two callbacks passed to the adapter, and the button and
 * answer listeners made during binding receive the holder itself. Because holders are reused, the
 * answer views are cleared and rebuilt on every bind.
 */
package app.quizzes

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonItemBinding
import app.ui.QuizAnswerButton
import app.ui.holders.ButtonClickListener
import app.ui.holders.QuizAnswerHandler
import app.ui.holders.QuizViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.QuestionQuizItem

class QuestionsAdapter(
    val questions: List<QuestionQuizItem>,
    val onNextClicked: NextQuestionAction,
    val onCheckAnswer: AnswerClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position uses the same layout and holder type, so the count is simply the number of
     * questions.
     */
    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.question_quiz_item, parent, false)
        val viewBinding = ButtonItemBinding.bind(view)
        // Each holder keeps both adapter callbacks for the listeners attached in onBindViewHolder.
        return QuizViewHolder(viewBinding, onNextClicked, onCheckAnswer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionQuizItem = questions[position]
        val questionQuizItemCount = questions.size
        // Only the final position counts as last: with 5 questions only position 4 gets the
        // complete label, and positions 0 to 3 get the next label.
        val isLast = position == questionQuizItemCount - 1
        Log.d("QuestTest", "bind: $holder")
        (holder as QuizViewHolder).apply {
            val view = binding.root
            val context = view.context
            val tvQuestionText = binding.text
            val dogImage = binding.image
            val answers = binding.container

            // Holders are recycled, so answer views from a previously bound question must be
            // removed first, or answers would pile up across binds.
            answers.removeAllViews()
            val questionText = questionQuizItem.questionText
            tvQuestionText.text = questionText

            val textButton = if(isLast) {
                context.getString(R.string.complete_quiz)
            } else {
                context.getString(R.string.next_quiz)
            }



            val dogImageSource = questionQuizItem.imageDogResId

            dogImage.setImageResource(dogImageSource)
            // The image resource is loaded but the view stays GONE after every bind.
            dogImage.visibility = View.GONE
            val buttonNext = binding.button
            buttonNext.text = textButton
            // ButtonClickListener gets kind 0 and this holder, so the click is resolved through
            // the holder.
            buttonNext.setOnClickListener(ButtonClickListener(
                0,
                this@apply
            ))

            questionQuizItem.answers.forEach { answer ->
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Dimension resources are truncated to whole pixels; the larger value is used for
                // the left and right margins, the smaller for top and bottom.
                val marginSmall = view.context.resources.getDimension(R.dimen.margin_small).toInt()
                val marginLarge = view.context.resources.getDimension(R.dimen.margin_medium_large).toInt()
                layoutParams.setMargins(marginLarge, marginSmall, marginLarge, marginSmall)
                // Every answer button gets the question's correct id next to its own id, so each
                // button holds both.
                val correctId = questionQuizItem.correctAnswerId
                val answerButton = QuizAnswerButton(context)
                answerButton.setAnswer(answer.title)
                answerButton.setAnswerId(answer.id)
                answerButton.setTextDescription(answer.text)
                answerButton.setCorrectId(correctId)
                // A new QuizAnswerHandler is made for each button, and all of them point to this
                // same holder.
                answerButton.setQuizAnswerButtonClickListener(
                    QuizAnswerHandler(this@apply)
                )
                answers.addView(answerButton, layoutParams)
            }

        }
    }
}
