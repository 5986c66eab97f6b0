package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.weldalio.android.R;


import binding.Binding;
import binding.ViewFinder;

public final class CompleteTypeItemBinding implements Binding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    public CompleteTypeItemBinding(@NonNull final FrameLayout rootView, @NonNull final Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    /**
     * Inflates complete_type_item without attaching it to parent; parent only lends layout params
     * and may be null.
     */
    @NonNull
    public static CompleteTypeItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.complete_type_item, parent, false);
        // The button is required. A missing id fails fast with its resource name instead of
        // returning a half-built binding.
        final Button button = (Button) ViewFinder.find(R.id.btnComplete, root);
        if(button == null) {
            final String missingId = root.getResources().getResourceName(R.id.btnComplete);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        final FrameLayout rootView = (FrameLayout) root;

        return new CompleteTypeItemBinding(rootView, button);
    }
}
