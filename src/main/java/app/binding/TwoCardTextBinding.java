/*
 * Holds two cards, an icon and a title text given by the caller; nothing is found or inflated
 * here.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class TwoCardTextBinding implements Binding {
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * The two CardView parameters come first and share a type, so their order alone decides which
     * one is firstCard.
     */
    public TwoCardTextBinding(
            @NonNull CardView firstCard,
            @NonNull CardView secondCard,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText
    ) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
