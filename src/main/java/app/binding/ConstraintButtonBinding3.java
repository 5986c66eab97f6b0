/*
 * Holds four views, a ConstraintLayout root, a Button and two TextViews named label and value, all
 * set once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintButtonBinding3 implements Binding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    /**
     * The arguments are stored as given, with no lookup or null check here.
     */
    public ConstraintButtonBinding3(
            @NonNull ConstraintLayout root,
            @NonNull Button button,
            @NonNull TextView label,
            @NonNull TextView value
    ) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.value = value;
    }
}
