/*
 * Wraps one ConstraintLayout passed in by the caller as the whole binding; no views are found or
 * inflated.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class LayoutOnlyBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutOnlyBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }
}
