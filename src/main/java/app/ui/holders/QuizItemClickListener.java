/*
 * Invokes a stored one-argument callback with a quiz content item on click. The constructor takes
 * a ViewActionFunction but keeps it as a plain Function1.
 */
package app.ui.holders;

import android.view.View;

import app.challenges.ViewActionFunction;

import com.weldalio.android.models.domain.QuizContentItem;

import kotlin.jvm.functions.Function1;

public final class QuizItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final QuizContentItem item;

    public QuizItemClickListener(ViewActionFunction viewActionFunction, QuizContentItem quizContentItem) {
        this.callback = viewActionFunction;
        this.item = quizContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
