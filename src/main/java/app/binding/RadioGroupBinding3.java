/*
 * Holds an ImageView, three AppCompatRadioButton options and a RadioGroup, each passed in once and
 * kept in a public final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class RadioGroupBinding3 implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatRadioButton optionFirst;

    @NonNull
    public final AppCompatRadioButton optionSecond;

    @NonNull
    public final AppCompatRadioButton optionThird;

    @NonNull
    public final RadioGroup options;

    /**
     * The three options share a type, so their order decides which becomes first, second or third.
     * They are stored apart from the RadioGroup, so callers can reach an option directly without
     * searching the group.
     */
    public RadioGroupBinding3(
            @NonNull ImageView image,
            @NonNull AppCompatRadioButton optionFirst,
            @NonNull AppCompatRadioButton optionSecond,
            @NonNull AppCompatRadioButton optionThird,
            @NonNull RadioGroup options
    ) {
        this.image = image;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.options = options;
    }
}
