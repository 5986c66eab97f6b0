/*
 * Holds three images supplied by the caller, with no root or lookup.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ThreeImageBinding implements Binding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * All three parameters are ImageView, so only the order first, second, third tells them apart.
     */
    public ThreeImageBinding(
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage
    ) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
