/*
 * Holds four text views given by the caller and serves them as a ViewBinding whose root is found
 * from the first text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class FourTextBinding implements Binding, androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * All four parameters are TextView, so the order from first to fourth is the only thing that
     * tells them apart.
     */
    public FourTextBinding(
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /** No root is kept; the first text's root view stands for it. */
    @Override
    @NonNull
    public View getRoot() {
        return firstText.getRootView();
    }
}
