/*
 * Groups three NumberPicker widgets with two AppCompatTextView labels, all handed in by the caller
 * and held in public final fields.
 */
package app.binding;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.Binding;

public final class NumberPickerBinding2 implements Binding {
    @NonNull
    public final NumberPicker pickerFirst;

    @NonNull
    public final NumberPicker pickerSecond;

    @NonNull
    public final NumberPicker pickerThird;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    /**
     * The three pickers share one type and the two texts share another, so swapping two arguments
     * of the same type still compiles but stores the wrong widget in a field.
     */
    public NumberPickerBinding2(
            @NonNull NumberPicker pickerFirst,
            @NonNull NumberPicker pickerSecond,
            @NonNull NumberPicker pickerThird,
            @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond
    ) {
        this.pickerFirst = pickerFirst;
        this.pickerSecond = pickerSecond;
        this.pickerThird = pickerThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
