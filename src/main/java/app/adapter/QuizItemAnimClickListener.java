/*
 * Animates a tapped quiz item and passes the follow-up to a QuizAnimationListener. The holder's
 * item view briefly scales down. The listener is built from the quiz adapter, stored here in a
 * field named listener, and the bound quiz item.
 */
package app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.weldalio.android.models.domain.QuizItem;

import app.ui.holders.ProblemPreviewHolder;

public final class QuizItemAnimClickListener implements View.OnClickListener {
    public final ProblemPreviewHolder holder;
    public final QuizAdapter listener;
    public final QuizItem item;

    public QuizItemAnimClickListener(ProblemPreviewHolder problemPreviewHolder, QuizAdapter quizAdapter, QuizItem quizItem) {
        this.holder = problemPreviewHolder;
        this.listener = quizAdapter;
        this.item = quizItem;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        // Short press-in scale around the view's center
        Animation createSelectAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
        createSelectAnimation.setDuration(100L);
        // Set before startAnimation so that the listener sees this animation's start and end.
        createSelectAnimation.setAnimationListener(new QuizAnimationListener(this.listener, this.item));
        view2.startAnimation(createSelectAnimation);
    }
}
