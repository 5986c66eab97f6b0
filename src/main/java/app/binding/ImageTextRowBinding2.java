/*
 * Holds a row made of a ConstraintLayout root, an icon and a title, all supplied by the caller,
 * and exposes the icon and the title again through the getters an adapter reads.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ImageTextRowBinding2 implements Binding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    public ImageTextRowBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    // The row's name and picture under their layout ids, as ChallengeLevelAdapter
    // reads them
    @NonNull
    public AppCompatTextView getTvName() {
        return titleText;
    }

    /**
     * Returns the same object as iconImage, not a separate view, so changes made through either
     * one reach the same image.
     */
    @NonNull
    public AppCompatImageView getIvChallenge() {
        return iconImage;
    }
}
