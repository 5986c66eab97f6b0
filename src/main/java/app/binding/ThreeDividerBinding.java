/*
 * Keeps a constraint root and three divider views within it, passed by the caller as plain views
 * and stored unchanged in first, second, third order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ThreeDividerBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    /**
     * Accepts any View for each divider; nothing narrower than View is required.
     */
    public ThreeDividerBinding(@NonNull final ConstraintLayout rootView, @NonNull final View firstDivider,
            @NonNull final View secondDivider, @NonNull final View thirdDivider) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
