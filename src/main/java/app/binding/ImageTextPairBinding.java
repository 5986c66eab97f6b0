/*
 * Keeps one ImageView with two TextViews, a title and a body, all supplied through the constructor
 * and exposed as public final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ImageTextPairBinding implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Both texts are TextViews, so only argument order tells title from body.
     */
    public ImageTextPairBinding(
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView bodyText
    ) {
        this.image = image;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
