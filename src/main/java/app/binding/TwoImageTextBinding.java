/*
 * Holds a ConstraintLayout root, two images and a title text, all given by the caller, with no
 * lookup step.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class TwoImageTextBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView titleText;

    /**
     * The root comes first, then the two ImageView parameters, whose order alone decides which is
     * firstImage and which is secondImage.
     */
    public TwoImageTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }
}
