/*
 * A dialog button listener that dismisses the dialog it was clicked in, whatever the button.
 */
package app.ui.dogbehaviour;

import android.content.DialogInterface;


import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
