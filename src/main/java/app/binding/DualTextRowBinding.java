/*
 * Holds two text views for one row, supplied by the caller in first-then-second order and never
 * reassigned afterward.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class DualTextRowBinding implements Binding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public DualTextRowBinding(@NonNull final TextView firstText, @NonNull final TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
