/*
 * Calls the ChallengeStartViewHolder's onBackClickListener function, with no arguments, each time
 * the attached view is clicked.
 */
package app.ui.holders;

import android.view.View;

public final class NoArgClickListener implements View.OnClickListener {
    public final ChallengeStartViewHolder owner;

    public NoArgClickListener(ChallengeStartViewHolder challengeStartViewHolder) {
        this.owner = challengeStartViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnBackClickListener().invoke();
    }
}
