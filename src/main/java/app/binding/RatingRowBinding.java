package app.binding;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Holds a ConstraintLayout with a RatingBar and a title text view. All three are set once and are
 * never null.
 */
public final class RatingRowBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView titleText;

    public RatingRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RatingBar ratingBar,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }
}
