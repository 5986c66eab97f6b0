/*
 * Relays rating bar changes to the holder's optional onValueChanged function. It passes only the
 * new rating and drops the fromUser flag.
 */
package app.ui.holders;

import android.widget.RatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FloatValueHolder listener;

    public RatingChangeListener(FloatValueHolder floatValueHolder) {
        this.listener = floatValueHolder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Function1<Float, Unit> onRatingChanged = this.listener.getOnValueChanged();
        // When the function is null, the change is ignored.
        if (onRatingChanged != null) {
            onRatingChanged.invoke(rating);
        }
    }
}
