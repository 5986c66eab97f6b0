/*
 * A dialog button listener that closes its dialog whatever the button index, keeping no state.
 */
package app.ui.dogbehaviour;

import android.content.DialogInterface;


import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
