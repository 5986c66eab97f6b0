/*
 * Holds an icon, three radio buttons and a RadioGroup, all given by the caller; there is no root
 * field or lookup.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class RadioGroupBinding2 implements Binding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatRadioButton optionOneButton;

    @NonNull
    public final AppCompatRadioButton optionTwoButton;

    @NonNull
    public final AppCompatRadioButton optionThreeButton;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * The three buttons share a type, so the order one, two, three is the only guard against a
     * mix-up; the group comes last, after the buttons.
     */
    public RadioGroupBinding2(
            @NonNull ImageView iconImage,
            @NonNull AppCompatRadioButton optionOneButton,
            @NonNull AppCompatRadioButton optionTwoButton,
            @NonNull AppCompatRadioButton optionThreeButton,
            @NonNull RadioGroup optionGroup
    ) {
        this.iconImage = iconImage;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.optionGroup = optionGroup;
    }
}
