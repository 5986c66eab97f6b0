/*
 * Keeps a constraint root with a divider view and a text view inside it; the caller supplies all
 * three, and they stay fixed for the object's life.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class DividerTextBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textView;

    public DividerTextBinding(@NonNull final ConstraintLayout rootView, @NonNull final View divider,
            @NonNull final TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.textView = textView;
    }
}
