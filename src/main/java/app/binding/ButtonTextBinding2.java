/*
 * Keeps a constraint root together with a button and a text view inside it, as final references
 * set once by the constructor; the caller does all view lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ButtonTextBinding2 implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    public ButtonTextBinding2(@NonNull final ConstraintLayout rootView, @NonNull final Button button,
            @NonNull final TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }
}
