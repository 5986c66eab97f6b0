/*
 * Groups a button, a linear row, an icon and two text views given by the caller; there is no root
 * field, inflate or lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class LinearActionBinding implements Binding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters follow the field order. titleText comes before subtitleText, and since both are
     * TextView, a swap would not be caught at compile time.
     */
    public LinearActionBinding(
            @NonNull Button actionButton,
            @NonNull LinearLayout rowLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.actionButton = actionButton;
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
