/*
 * Waits for an animation to finish and then passes the quiz item to the owning QuizAdapter's
 * onQuizClick. Start and repeat events are ignored.
 */
package app.adapter

import android.view.animation.Animation
import com.weldalio.android.models.domain.QuizItem

class QuizAnimationListener(
    val owner: QuizAdapter,
    val quizItem: QuizItem,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        owner.onQuizClick(quizItem)
    }
}
