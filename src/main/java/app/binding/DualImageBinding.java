/*
 * Pairs two image views supplied by the caller, stored as first and second in constructor order as
 * fixed public references.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class DualImageBinding implements Binding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public DualImageBinding(@NonNull final ImageView firstImage, @NonNull final ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
