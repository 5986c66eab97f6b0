/*
 * Keeps the views of a row with an image and a three-way radio choice: three radio buttons plus a
 * radio group, all found by the caller beforehand.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class ImageRadioGroupRowBinding implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatRadioButton firstRadioButton;

    @NonNull
    public final AppCompatRadioButton secondRadioButton;

    @NonNull
    public final AppCompatRadioButton thirdRadioButton;

    /**
     * Given as the final constructor argument, after the three buttons.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Each of the five arguments is stored unchanged in its matching field.
     */
    public ImageRadioGroupRowBinding(@NonNull final ImageView image,
            @NonNull final AppCompatRadioButton firstRadioButton,
            @NonNull final AppCompatRadioButton secondRadioButton,
            @NonNull final AppCompatRadioButton thirdRadioButton, @NonNull final RadioGroup radioGroup) {
        this.image = image;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.radioGroup = radioGroup;
    }
}
