/*
 * Groups three text views supplied by the caller, stored as first, second and third in the order
 * the constructor receives them.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TripleTextBinding implements Binding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public TripleTextBinding(@NonNull final TextView firstText, @NonNull final TextView secondText,
            @NonNull final TextView thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
