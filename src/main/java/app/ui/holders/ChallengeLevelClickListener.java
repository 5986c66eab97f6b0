/*
 * Sends a click on a challenge level row to the holder's onChallengeClick function, passing the
 * level stored at construction rather than reading anything from the clicked view.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.ChallengeLevel;

public final class ChallengeLevelClickListener implements View.OnClickListener {
    public final ChallengeLevelViewHolder owner;
    public final ChallengeLevel level;

    public ChallengeLevelClickListener(ChallengeLevelViewHolder challengeLevelViewHolder, ChallengeLevel challengeLevel) {
        this.owner = challengeLevelViewHolder;
        this.level = challengeLevel;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onChallengeClick.invoke(this.level);
    }
}
