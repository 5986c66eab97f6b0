/*
 * Maps one click to one of four actions chosen by kind. Kind 0 runs a lesson adapter's retry
 * callback, and 1 relays the click to a daily workout list view's own listener. Kind 2 pops the
 * skill details screen, and any other kind opens a NoThanks bottom sheet from a courses fragment.
 * The target is cast per kind, so a mismatched target throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldalio.android.presentation.view.custom.DailyWorkoutListView;
import com.weldalio.android.presentation.view.fragments.skilldetails.SkillDetailsFragment;

import app.listeners.BaseScreenFragment;
import app.listeners.MyCoursesFragment2;
import app.referral.NoThanksBottomSheetFragment;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int value, Object value2) {
        this.kind = value;
        this.target = value2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((LessonAdapter2) this.target).onRetryClick.invoke();
                return;
            }
            case 1: {
                DailyWorkoutListView workoutListView = (DailyWorkoutListView) this.target;
                // If the workout view has no listener set, the click is dropped. When one is set,
                // it receives the workout view itself, not the tapped view.
                View.OnClickListener listener = workoutListView.clickListener;
                if (listener != null) {
                    listener.onClick(workoutListView);
                }
                return;
            }
            case 2: {
                BaseScreenFragment fragment = (SkillDetailsFragment) this.target;
                fragment.getPopScreenInteractor().popScreen();
                return;
            }
            default: {
                Fragment fragment = (MyCoursesFragment2) this.target;
                // The sheet is shown through the fragment's child fragment manager, so it is
                // nested under that fragment.
                NoThanksBottomSheetFragment dialog = NoThanksBottomSheetFragment.Companion.newInstance(false);
                dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                return;
            }
        }
    }
}
