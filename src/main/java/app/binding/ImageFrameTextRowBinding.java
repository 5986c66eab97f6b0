/*
 * Bundles the views of a row (an image, a frame, a linear layout container and a text label), each
 * supplied by the caller and kept as a final field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ImageFrameTextRowBinding implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text;

    /**
     * Only stores the four arguments; nothing here verifies how they are nested.
     */
    public ImageFrameTextRowBinding(@NonNull final ImageView image, @NonNull final FrameLayout frame,
            @NonNull final LinearLayout container, @NonNull final TextView text) {
        this.image = image;
        this.frame = frame;
        this.container = container;
        this.text = text;
    }
}
