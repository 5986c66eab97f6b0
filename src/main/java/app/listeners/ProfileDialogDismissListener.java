/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button index is
 * passed. It holds no state, so one instance can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.weldalio.android.presentation.view.fragments.ProfileFragment;

import kotlin.reflect.KProperty;

public final class ProfileDialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = ProfileFragment.viewBindingProperties;
        dialogInterface.dismiss();
    }
}
