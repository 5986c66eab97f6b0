/*
 * Holds a title TextView, a Button and a subtitle TextView, assigned by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TextButtonBinding implements Binding {
    @NonNull
    public final TextView title;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView subtitle;

    /**
     * Title and subtitle are both TextViews and a Button is a TextView too, so any of the three
     * fits each position; argument order is the only guard.
     */
    public TextButtonBinding(
            @NonNull TextView title,
            @NonNull Button button,
            @NonNull TextView subtitle
    ) {
        this.title = title;
        this.button = button;
        this.subtitle = subtitle;
    }
}
