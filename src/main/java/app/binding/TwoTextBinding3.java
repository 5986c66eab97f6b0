/*
 * Holds two text views supplied by the caller; both are TextView, so the constructor's parameter
 * order alone tells firstText from secondText.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TwoTextBinding3 implements Binding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextBinding3(
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
