/*
 * Reacts to a quiz answer by first passing the picked and correct ids to the holder's
 * onCheckAnswer, then restyling each QuizAnswerButton in the holder's container and marking it
 * answered. A correct pick turns green with a tick and fades in its description. A wrong pick
 * shakes, turns red with a cross and hides its description. Every other button is reset to the
 * idle grey look and shows its description only when it has text.
 */
package app.ui.holders

import app.binding.TwoTextBinding2

import android.transition.Fade
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import com.weldalio.android.R

import app.ui.QuizAnswerButton
import app.ui.QuizAnswerListener

internal class QuizAnswerHandler(val holder: QuizViewHolder) :
    QuizAnswerListener {


    override fun onAnswerSelected(clickedId: String, correctId: String) {
        Log.d("QuestTest", "onQuizClicked: " + holder)
        val buttonCount = holder.binding.container.childCount
        holder.onCheckAnswer(clickedId, correctId)
        for (i in 0 until buttonCount) {
            // Children that are not QuizAnswerButton are skipped.
            val button = holder.binding.container.getChildAt(i) as? QuizAnswerButton ?: continue
            TwoTextBinding2(button, button.binding.tvAnswer, button.binding.tvDescription).run {
                button.isAnswered = true
                // Only the clicked button, and only when its id equals correctId, gets the success
                // look.
                if (clickedId == correctId && clickedId == button.answerId) {
                    // user chose right answer
                    val transition = Fade().apply {
                        // Targets only second, so only that view fades.
                        duration = 500L
                        addTarget(second)
                    }
                    // The delayed transition makes the visibility change below fade over 500 ms
                    // instead of snapping.
                    TransitionManager.beginDelayedTransition(button, transition)
                    second.visibility = View.VISIBLE
                    val padding =
                        button.resources.getDimension(R.dimen.padding_xsmall).toInt()
                    first.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_quiz_yes,
                        0,
                        0,
                        0
                    )
                    first.compoundDrawablePadding = padding
                    first.setTextColor(toolbar.context.getColor(R.color.green_4))
                    toolbar.background =
                        toolbar.context.getDrawable(R.drawable.bg_quiz_success)
                } else if (clickedId != correctId && clickedId == button.answerId) {
                    // user chose wrong answer
                    toolbar.startAnimation(
                        AnimationUtils.loadAnimation(
                            toolbar.context,
                            R.anim.small_shake
                        )
                    )
                    val padding =
                        button.resources.getDimension(R.dimen.padding_xsmall).toInt()
                    // Hidden at once, with no fade.
                    second.visibility = View.GONE
                    first.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_quiz_no,
                        0,
                        0,
                        0
                    )
                    first.compoundDrawablePadding = padding
                    first.setTextColor(toolbar.context.getColor(R.color.red_4))
                    toolbar.background =
                        toolbar.context.getDrawable(R.drawable.bg_quiz_error)
                } else {

                    // Every unpicked button lands here, the correct one included, so after a wrong
                    // pick the right answer keeps the idle look.
                    if (second.text.isEmpty())
                        second.visibility = View.GONE
                    else {
                        val transition = Fade().apply {
                            duration = 500L
                            addTarget(second)
                        }
                        TransitionManager.beginDelayedTransition(button, transition)
                        second.visibility = View.VISIBLE
                    }
                    // Zeros clear any tick or cross left from an earlier answer.
                    first.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    first.setTextColor(toolbar.context.getColor(R.color.grey4))
                    toolbar.background =
                        toolbar.context.getDrawable(R.drawable.bg_quiz_idle)
                }
            }
        }
    }
}
