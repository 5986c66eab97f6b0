/*
 * Row over ButtonItemBinding that exposes its next-question action and answer check as plain
 * functions, which ButtonClickListener and QuizAnswerHandler call.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ButtonItemBinding
import app.quizzes.AnswerClickHandler
import app.quizzes.NextQuestionAction

class QuizViewHolder(val binding: ButtonItemBinding,
                     onNextClicked: NextQuestionAction,
                     onCheckAnswer: AnswerClickHandler
) : RecyclerView.ViewHolder(binding.root) {
    val onNextClicked: () -> Any = onNextClicked
    val onCheckAnswer: (String, String) -> Unit = onCheckAnswer
}
