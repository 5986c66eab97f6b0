/*
 * Passes a click on a challenge card to the owning holder's onItemClicked function, together with
 * the challenge item bound when the listener was built.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.ChallengeItem;

public final class ChallengeItemClickListener implements View.OnClickListener {
    public final ChallengeCardViewHolder owner;
    public final ChallengeItem item;

    public ChallengeItemClickListener(ChallengeCardViewHolder challengeCardViewHolder, ChallengeItem challengeItem) {
        this.owner = challengeCardViewHolder;
        this.item = challengeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClicked.invoke(this.item);
    }
}
