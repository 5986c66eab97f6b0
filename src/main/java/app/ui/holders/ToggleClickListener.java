/*
 * On click, invokes the ProblemViewHolder's onProblemClickListener function with the fixed boolean
 * chosen at construction, so each button can carry its own true or false.
 */
package app.ui.holders;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ProblemViewHolder owner;
    public final boolean value;

    public ToggleClickListener(ProblemViewHolder problemViewHolder, boolean value) {
        this.owner = problemViewHolder;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnProblemClickListener().invoke(this.value);
    }
}
