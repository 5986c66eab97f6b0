/*
 * Reports a click to the owning ChallengeItemHolder by invoking its onChallengeItemClick function
 * with the challenge item captured in the constructor; the view argument is ignored.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.ChallengeItem;

public final class ChallengeItemSelectListener implements View.OnClickListener {
    public final ChallengeItemHolder owner;
    public final ChallengeItem item;

    public ChallengeItemSelectListener(ChallengeItemHolder challengeItemHolder, ChallengeItem challengeItem) {
        this.owner = challengeItemHolder;
        this.item = challengeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onChallengeItemClick.invoke(this.item);
    }
}
