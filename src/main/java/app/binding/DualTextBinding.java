/*
 * Pairs two text views given by the caller; the first constructor argument becomes firstText and
 * the second becomes secondText.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class DualTextBinding implements Binding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public DualTextBinding(@NonNull final TextView firstText, @NonNull final TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
