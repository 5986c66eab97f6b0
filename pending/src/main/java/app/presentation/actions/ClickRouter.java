package app.presentation.actions;

import android.view.View;

import app.adapter.LessonAdapter4;

import com.weldalio.android.presentation.view.fragments.TestContentFragment;
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;

import app.interactors.ScreenNavigator;

import kotlin.reflect.KProperty;

/**
 * Click handler chosen by kind: 0 pops the current challenge screen, 1 forwards to the adapter's
 * click listener, and any other value pops the test content screen.
 */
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
                KProperty<Object>[] properties = CurrentChallengeFragment.delegatedProperties;
                ScreenNavigator popScreenInteractor = fragment.getPopScreenInteractor();
                // Both pop branches pass null and the same trailing 3, so they differ only in
                // which fragment supplies the navigator.
                ScreenNavigator.popScreen(popScreenInteractor, null, 3);
                return;
            case 1:
                ((LessonAdapter4) obj).clickListener.handleClick();
                return;
            default:
                TestContentFragment testFragment = (TestContentFragment) obj;
                KProperty<Object>[] testProperties = TestContentFragment.delegatedProperties;
                ScreenNavigator popScreenInteractor2 = testFragment.getPopScreenInteractor();
                ScreenNavigator.popScreen(popScreenInteractor2, null, 3);
                return;
        }
    }
}
