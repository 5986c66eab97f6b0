package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Holds a button and an image view. It keeps no reference to a root view.
 */
public final class ButtonImageBinding2 implements Binding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    public ButtonImageBinding2(
            @NonNull Button actionButton,
            @NonNull ImageView iconImage
    ) {
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }
}
