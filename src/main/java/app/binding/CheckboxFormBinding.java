/*
 * Holds a form of one action button, five checkboxes and an icon, all supplied by the caller, and
 * serves them as a ViewBinding. Nothing is inflated or looked up here; the root is taken from the
 * button's hierarchy.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import binding.Binding;

public final class CheckboxFormBinding implements Binding, ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatCheckBox optionOneBox;

    @NonNull
    public final AppCompatCheckBox optionTwoBox;

    @NonNull
    public final AppCompatCheckBox optionThreeBox;

    @NonNull
    public final AppCompatCheckBox optionFourBox;

    @NonNull
    public final AppCompatCheckBox optionFiveBox;

    @NonNull
    public final ImageView iconImage;

    /**
     * Parameters follow the field order: the button, the five boxes from one to five, then the
     * icon. The boxes share one type, so swapping two of them would still compile.
     */
    public CheckboxFormBinding(
            @NonNull Button actionButton,
            @NonNull AppCompatCheckBox optionOneBox,
            @NonNull AppCompatCheckBox optionTwoBox,
            @NonNull AppCompatCheckBox optionThreeBox,
            @NonNull AppCompatCheckBox optionFourBox,
            @NonNull AppCompatCheckBox optionFiveBox,
            @NonNull ImageView iconImage
    ) {
        this.actionButton = actionButton;
        this.optionOneBox = optionOneBox;
        this.optionTwoBox = optionTwoBox;
        this.optionThreeBox = optionThreeBox;
        this.optionFourBox = optionFourBox;
        this.optionFiveBox = optionFiveBox;
        this.iconImage = iconImage;
    }

    /** No root is kept; the button's root view stands for it. */
    @Override
    @NonNull
    public View getRoot() {
        // getRootView returns the top of whatever hierarchy holds the button at the moment of the
        // call.
        return actionButton.getRootView();
    }
}
