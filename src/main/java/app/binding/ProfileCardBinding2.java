/*
 * Bundles ten views of one card: two ImageViews, an AppCompatImageView icon, three
 * ConstraintLayout containers and four AppCompatTextView texts, each stored by the constructor in
 * a public final field. No root view is kept, so callers reach the layout only through these
 * children.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ProfileCardBinding2 implements Binding {
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout containerFirst;

    @NonNull
    public final ConstraintLayout containerSecond;

    @NonNull
    public final ConstraintLayout containerThird;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppCompatTextView textFourth;

    /**
     * Many parameters share a type, the two images, three containers and four texts, and an
     * AppCompatImageView is also an ImageView, so the icon fits the image slots too. Argument
     * order alone decides which field each view fills.
     */
    public ProfileCardBinding2(
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout containerFirst,
            @NonNull ConstraintLayout containerSecond,
            @NonNull ConstraintLayout containerThird,
            @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond,
            @NonNull AppCompatTextView textThird,
            @NonNull AppCompatTextView textFourth
    ) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.icon = icon;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
