/*
 * Pairs a button with an image view that the caller has already found; both references are fixed
 * once the constructor stores them.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ButtonImageRowBinding implements Binding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    public ButtonImageRowBinding(@NonNull final Button button, @NonNull final ImageView image) {
        this.button = button;
        this.image = image;
    }
}
