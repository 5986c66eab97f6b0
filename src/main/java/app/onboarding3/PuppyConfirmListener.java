/*
 * Handles the puppy confirm button of a dialog on the age screen. It stores a max-items value of 2
 * and the parent type "puppy", opens the next screen, and closes the dialog.
 */
package app.onboarding3;

import android.content.DialogInterface;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment;

public final class PuppyConfirmListener implements DialogInterface.OnClickListener {
    public final AgeFragment fragment;

    public PuppyConfirmListener(final AgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // AdultConfirmListener stores 1 and AgeContinueListener stores 0 in this field.
        this.fragment.getPrefs().setMaxItems(2);
        this.fragment.getPrefs().setDogParentType("puppy");
        this.fragment.getPopScreenInteractor().openScreen(null, false);
        dialogInterface.dismiss();
    }
}
