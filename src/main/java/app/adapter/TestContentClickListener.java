/*
 * Runs one of two actions chosen by kind. Kind 0 asks a lesson adapter's click listener to retry
 * via onLessonRetry. Any other kind pops the test content screen through the fragment's pop screen
 * interactor.
 */
package app.adapter;

import android.view.View;

import app.listeners.BaseScreenFragment;

import com.weldalio.android.presentation.view.fragments.TestContentFragment;

public final class TestContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TestContentClickListener(int value, Object value2) {
        this.kind = value;
        this.target = value2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LessonAdapter4) this.target).getClickListener().onLessonRetry();
                return;
            default: {
                // For any kind other than 0, the target must be a TestContentFragment, or the cast
                // throws.
                BaseScreenFragment fragment = (TestContentFragment) this.target;
                fragment.getPopScreenInteractor().popScreen();
                return;
            }
        }
    }
}
