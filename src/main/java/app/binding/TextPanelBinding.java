package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Pairs a root layout with its text view; both are final and marked non-null.
 */
public final class TextPanelBinding implements Binding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public TextPanelBinding(
            @NonNull LinearLayout root,
            @NonNull TextView text
    ) {
        this.root = root;
        this.text = text;
    }
}
