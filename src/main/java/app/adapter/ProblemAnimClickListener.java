/*
 * Animates a tapped problem preview and leaves the follow-up to an animation listener. The
 * holder's item view shrinks briefly. A ProblemAnimationListener2 built from the adapter, the
 * problem item and its position reacts to that animation.
 */
package app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.weldalio.android.models.domain.ProblemItem;

import app.ui.holders.ProblemPreviewViewHolder;

public final class ProblemAnimClickListener implements View.OnClickListener {
    public final ProblemPreviewViewHolder holder;
    public final ProblemAdapter3 owner;
    public final ProblemItem item;
    public final int position;

    public ProblemAnimClickListener(ProblemPreviewViewHolder problemPreviewViewHolder, ProblemAdapter3 problemAdapter3, ProblemItem problemItem, int i) {
        this.holder = problemPreviewViewHolder;
        this.owner = problemAdapter3;
        this.item = problemItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        // Short press-in scale around the view's center
        Animation createSelectAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
        createSelectAnimation.setDuration(100L);
        // The listener is set before startAnimation so it receives this run's start and end
        // callbacks; the position passed is the one captured at construction.
        createSelectAnimation.setAnimationListener(new ProblemAnimationListener2(this.owner, this.item, this.position));
        view2.startAnimation(createSelectAnimation);
    }
}
