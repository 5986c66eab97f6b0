/*
 * Holds the views of a two-card panel with a switch under a compat linear layout root: two cards,
 * a switch control, two compat titles and two plain text views. The caller supplies every view;
 * the class does no lookup and never reassigns a field.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class SwitchCardBinding implements Binding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView firstTitle;

    @NonNull
    public final AppCompatTextView secondTitle;

    @NonNull
    public final TextView lastText;

    /**
     * Takes eight views in field order. The two titles share a type, and so do the two plain
     * texts, so the compiler cannot catch either pair being swapped.
     */
    public SwitchCardBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final CardView firstCard,
            @NonNull final CardView secondCard, @NonNull final SwitchCompat switchControl,
            @NonNull final TextView firstText, @NonNull final AppCompatTextView firstTitle,
            @NonNull final AppCompatTextView secondTitle, @NonNull final TextView lastText) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.switchControl = switchControl;
        this.firstText = firstText;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.lastText = lastText;
    }
}
