/*
 * Groups an image with three checked text views that act as options; the caller looks up all four
 * views and passes them in, and the class only keeps the references.
 */
package app.binding;

import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ImageCheckedOptionsBinding implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final CheckedTextView firstOption;

    @NonNull
    public final CheckedTextView secondOption;

    @NonNull
    public final CheckedTextView thirdOption;

    /**
     * Options are stored in the order given: first, second, then third.
     */
    public ImageCheckedOptionsBinding(@NonNull final ImageView image,
            @NonNull final CheckedTextView firstOption, @NonNull final CheckedTextView secondOption,
            @NonNull final CheckedTextView thirdOption) {
        this.image = image;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
