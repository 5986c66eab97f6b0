/*
 * Groups six views of one layout under their constraint root so callers can reach each through a
 * final field; the caller finds the views and passes them in, since the class does no lookup of
 * its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ButtonImageBinding6 implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    /**
     * Stores each argument in the field of the same name; the parameters come in the same order as
     * the fields.
     */
    public ButtonImageBinding6(@NonNull final ConstraintLayout rootView, @NonNull final Button button,
            @NonNull final AppCompatImageView icon, @NonNull final ImageView image, @NonNull final TextView title,
            @NonNull final View divider) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.divider = divider;
    }
}
