/*
 * One click listener class shared by two screens, where the kind number given at construction
 * decides what a click does. Kind 0 closes the current courses details screen. Any other kind
 * opens an age question dialog on the age onboarding screen. The target is stored as the shared
 * base fragment type and cast back to the expected screen on each click.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.R;
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment;
import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment;

import app.onboarding3.AdultConfirmListener;
import app.onboarding3.PuppyConfirmListener;

public final class CoursesAgeDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseScreenFragment target;

    public CoursesAgeDialogClickListener(BaseScreenFragment baseScreenFragment, int i) {
        this.kind = i;
        this.target = baseScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BaseScreenFragment baseScreenFragment = this.target;
        switch (i) {
            case 0:
                CurrentCoursesDetailsFragment currentCoursesDetailsFragment = (CurrentCoursesDetailsFragment) baseScreenFragment;
                currentCoursesDetailsFragment.getPopScreenInteractor().popScreen();
                return;
            // Default covers every kind except 0, so a target that is not an AgeFragment here
            // fails the cast with ClassCastException.
            default:
                AgeFragment ageFragment = (AgeFragment) baseScreenFragment;
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ageFragment.requireContext());
                alertDialogBuilder.setTitle(R.string.dog_age_estimate);
                // The positive answer goes to the adult confirm listener and the negative one to
                // the puppy listener, and both receive the same fragment.
                alertDialogBuilder.setPositiveButton(R.string.dog_age_older, new AdultConfirmListener(ageFragment)).setNegativeButton(R.string.dog_age_under, new PuppyConfirmListener(ageFragment)).show();
                return;
        }
    }
}
