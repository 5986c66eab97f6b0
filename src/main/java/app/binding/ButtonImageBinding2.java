/*
 * Holds a button and an icon image and serves them as a ViewBinding whose root is worked out from
 * the button rather than stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import binding.Binding;

public final class ButtonImageBinding2 implements Binding, ViewBinding {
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

    /** No root is kept; the button's root view stands for it. */
    @Override
    @NonNull
    public View getRoot() {
        // getRootView walks up from the button each time it is called, so the result follows
        // wherever the button is attached at that moment.
        return actionButton.getRootView();
    }
}
