package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Holds the views of a layout whose root is a LinearLayout. Every field is set once in the
 * constructor and is never null.
 */
public final class LinearButtonTitleBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    public LinearButtonTitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
