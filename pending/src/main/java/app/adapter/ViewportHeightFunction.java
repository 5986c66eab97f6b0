/*
 * Computes, in pixels, how much of a lesson card's height is left above its bottom bar after an
 * 8dp margin. It serves callers that take a no-argument function, so the result comes back boxed
 * as an Integer.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;

import com.weldalio.android.databinding.LessonItemBinding;

public final class ViewportHeightFunction implements Function0 {
    public final LessonViewHolder owner;

    public ViewportHeightFunction(LessonViewHolder lessonViewHolder) {
        this.owner = lessonViewHolder;
    }

    @Override
    public final Object invoke() {
        LessonViewHolder owner = this.owner;
        // Converts 8dp to pixels, with the int cast truncating: at density 2.0 the margin is 16px.
        // Then a card of 400 and a bar of 100 give 284, while a card of 100 and a bar of 100 give
        // -16, which is returned as 0.
        int margin = (int) (8 * owner.itemView.getResources().getDisplayMetrics().density);
        LessonItemBinding binding = owner.binding;
        // Card height left above the bottom bar, minus an 8dp margin, never negative
        int height = binding.card.getHeight() - margin - binding.bottomBar.getHeight();
        return height < 0 ? 0 : height;
    }
}
