package app.ui.dogbehaviour;

import android.content.DialogInterface;

import app.properties.PropertyRef;

import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PropertyRef<Object>[] propertyArr = DogBehaviorListFragment.viewBindingProperties;
        // Only dismisses the dialog. The button index is ignored, so any button closes it.
        dialogInterface.dismiss();
    }
}
