/*
 * Handles the confirm button of a dialog on the age screen. It stores a max-items value of 1 and
 * the parent type "adult", opens the next screen, and closes the dialog.
 */
package app.onboarding3;

import android.content.DialogInterface;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment;

public final class AdultConfirmListener implements DialogInterface.OnClickListener {
    public final AgeFragment fragment;

    public AdultConfirmListener(final AgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The numbers differ by path: this listener stores 1, PuppyConfirmListener stores 2 and
        // AgeContinueListener stores 0.
        this.fragment.getPrefs().setMaxItems(1);
        this.fragment.getPrefs().setDogParentType("adult");
        this.fragment.getPopScreenInteractor().openScreen(null, false);
        dialogInterface.dismiss();
    }
}
