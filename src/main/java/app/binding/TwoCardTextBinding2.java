/*
 * Holds two cards and a title text supplied by the caller; it is TwoCardTextBinding without the
 * icon.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class TwoCardTextBinding2 implements Binding {
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView titleText;

    /**
     * firstCard and secondCard are both CardView, so order alone keeps them apart.
     */
    public TwoCardTextBinding2(
            @NonNull CardView firstCard,
            @NonNull CardView secondCard,
            @NonNull TextView titleText
    ) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }
}
