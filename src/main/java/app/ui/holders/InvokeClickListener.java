/*
 * Invokes the owning holder's onWeDoneClicked function, with no arguments, whenever the attached
 * view is clicked.
 */
package app.ui.holders;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final WeDoneViewHolder owner;

    public InvokeClickListener(WeDoneViewHolder weDoneViewHolder) {
        this.owner = weDoneViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onWeDoneClicked.invoke();
    }
}
