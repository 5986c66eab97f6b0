/*
 * Handles one click with one of three actions, picked by the kind code given at construction. The
 * target must be the object type that kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package app.ui.holders;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.listeners.BaseScreenFragment;
import app.referral.NoThanksBottomSheetFragment;

import lordebex.ui.SettingsOrCourseAction;

import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment;
import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment;

public final class AgeDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AgeDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs a settings-or-course action. Kind 1 shows a NoThanksBottomSheetFragment,
        // created with false, in the fragment's child fragment manager. Any other kind, not only
        // 2, pops the current screen.
        switch(this.kind) {
            case 0:
                ((SettingsOrCourseAction) this.target).invoke();
                break;
            case 1:
                Fragment fragment = (CurrentCoursesDetailsFragment) this.target;
                NoThanksBottomSheetFragment dialog = NoThanksBottomSheetFragment.Companion.newInstance(false);
                dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                break;
            default:
                BaseScreenFragment screenFragment = (AgeFragment) this.target;
                screenFragment.getPopScreenInteractor().popScreen();
                break;
        }
    }
}
