/*
 * Passes the WorkoutContentItem bound in the constructor to the FragmentClickHandler on every
 * click. The handler is held as a plain Function1, and its return value is ignored.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.FragmentClickHandler;

import com.weldalio.android.models.domain.WorkoutContentItem;

import kotlin.jvm.functions.Function1;

public final class WorkoutCardClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final WorkoutContentItem item;

    public WorkoutCardClickListener(FragmentClickHandler fragmentClickHandler, WorkoutContentItem workoutContentItem) {
        this.callback = fragmentClickHandler;
        this.item = workoutContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
