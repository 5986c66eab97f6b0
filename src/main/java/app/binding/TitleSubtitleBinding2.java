/*
 * Holds a constraint root with a title, a subtitle and a divider, all found by the caller; the
 * class only stores these references for direct access.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class TitleSubtitleBinding2 implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Both title and subtitle are TextViews, so the caller must keep title first.
     */
    public TitleSubtitleBinding2(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleText,
            @NonNull final TextView subtitleText, @NonNull final View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
