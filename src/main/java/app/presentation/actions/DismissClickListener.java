/*
 * Dialog button listener that dismisses the dialog for any button. It ignores which, so positive,
 * negative and neutral buttons behave alike.
 */
package app.presentation.actions;

import android.content.DialogInterface;

import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;


public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
