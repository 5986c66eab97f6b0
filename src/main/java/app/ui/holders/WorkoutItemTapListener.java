/*
 * Calls the FragmentClickHandler, kept as a Function1, with the captured WorkoutContentItem each
 * time the attached view is clicked; nothing about the view is passed on.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.FragmentClickHandler;

import com.weldalio.android.models.domain.WorkoutContentItem;

import kotlin.jvm.functions.Function1;

public final class WorkoutItemTapListener implements View.OnClickListener {
    public final Function1 callback;
    public final WorkoutContentItem item;

    public WorkoutItemTapListener(FragmentClickHandler fragmentClickHandler, WorkoutContentItem workoutContentItem) {
        this.callback = fragmentClickHandler;
        this.item = workoutContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
