/*
 * Wraps a single CardView supplied by the caller as the whole binding, with no inflate or lookup
 * step.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class SingleCardBinding implements Binding {
    @NonNull
    public final CardView rootView;

    public SingleCardBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }
}
