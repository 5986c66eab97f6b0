/*
 * Forwards each click as a call to the stored FragmentClickHandler with the workout item given at
 * construction, ignoring both the clicked view and the handler's result.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.FragmentClickHandler;

import com.weldalio.android.models.domain.WorkoutContentItem;

import kotlin.jvm.functions.Function1;

public final class WorkoutItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final WorkoutContentItem item;

    public WorkoutItemClickListener(FragmentClickHandler fragmentClickHandler, WorkoutContentItem workoutContentItem) {
        this.callback = fragmentClickHandler;
        this.item = workoutContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
