/*
 * Wraps one CardView passed in by the caller; nothing is inflated or looked up here.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardOnlyBinding implements Binding {
    @NonNull
    public final CardView rootView;

    public CardOnlyBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }
}
