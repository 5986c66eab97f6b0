/*
 * Click listener whose kind picks what a tap does to the target. Kind 0 pops the screen through a
 * CurrentChallengeFragment's pop navigator. Kind 1 forwards to a LessonAdapter4's click listener.
 * Any other kind pops through a TestContentFragment's navigator. The target must have the type its
 * kind expects, or the cast fails at click time.
 */
package app.presentation.actions;

import android.view.View;

import app.adapter.LessonAdapter4;

import com.weldalio.android.presentation.view.fragments.TestContentFragment;
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;

import app.interactors.ScreenNavigator;


public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CurrentChallengeFragment fragment = (CurrentChallengeFragment) obj;
                ScreenNavigator popScreenInteractor = fragment.getPopScreenInteractor();
                // Both pop branches differ only in which fragment supplies the navigator.
                popScreenInteractor.popScreen();
                return;
            case 1:
                ((LessonAdapter4) obj).getClickListener().handleClick();
                return;
            default:
                TestContentFragment testFragment = (TestContentFragment) obj;
                ScreenNavigator popScreenInteractor2 = testFragment.getPopScreenInteractor();
                popScreenInteractor2.popScreen();
                return;
        }
    }
}
