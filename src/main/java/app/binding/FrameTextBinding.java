/*
 * Holds a ConstraintLayout root, an image, a frame and a title text, all supplied by the caller.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class FrameTextBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes frameLayout first and rootLayout last, unlike the field order, so
     * callers must follow this parameter list.
     */
    public FrameTextBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }
}
