/*
 * Chooses between two click actions by kind. Kind 0 asks a comment holder's listener to start a
 * new comment, and every other kind opens the profile step from a challenges container fragment
 * with a side animation.
 */
package app.ui.holders;

import android.view.View;

import app.interactors.ScreenAnimationNavigator;
import app.listeners.BaseScreenFragment;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;

import com.weldalio.android.presentation.view.fragments.ChallengesContainerFragment;

public final class ChallengesProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChallengesProfileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ((CommentViewHolder) this.target).commentListener.onNewCommentClick();
                break;
            default:
                // The target must be a ChallengesContainerFragment here; any other object makes
                // this cast fail.
                BaseScreenFragment fragment = (ChallengesContainerFragment) this.target;
                fragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.PROFILE, null, AnimationType.SIDE);
                break;
        }
    }
}
