/*
 * Forwards each click to the owner's clickCallback, read at click time so a callback set or
 * cleared later takes effect; a null callback makes the click a no-op.
 */
package app.support.messaging;

import android.view.View;

final public class OwnerClickDelegate implements View.OnClickListener {
    public final ChallengeDetailsAdapter owner;

    public OwnerClickDelegate(ChallengeDetailsAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        ExperimentsRepository viewCallback = owner.clickCallback;
        if (viewCallback != null) {
            viewCallback.onClick(view);
        }
    }
}
