/*
 * Invokes a FragmentClickHandler, stored as a Function1, with the workout content item captured at
 * construction whenever the view is clicked; the handler's result is discarded.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.FragmentClickHandler;

import com.weldalio.android.models.domain.WorkoutContentItem;

import kotlin.jvm.functions.Function1;

public final class WorkoutAltClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final WorkoutContentItem item;

    public WorkoutAltClickListener(FragmentClickHandler fragmentClickHandler, WorkoutContentItem workoutContentItem) {
        this.callback = fragmentClickHandler;
        this.item = workoutContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
