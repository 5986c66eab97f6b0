/*
 * Runs a captured callback with one behaviour coaching item when the view is clicked. The callback
 * is stored as a plain Function1, so the ChallengeCallback passed in is invoked with the item as
 * its only argument.
 */
package app.ui.holders;

import android.view.View;

import app.challenges.ChallengeCallback;

import com.weldalio.android.models.domain.BehaviourCoachingContentItem;

import kotlin.jvm.functions.Function1;

public final class BehaviourCoachingItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final BehaviourCoachingContentItem item;

    public BehaviourCoachingItemClickListener(ChallengeCallback challengeCallback, BehaviourCoachingContentItem behaviourCoachingContentItem) {
        this.callback = challengeCallback;
        this.item = behaviourCoachingContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
