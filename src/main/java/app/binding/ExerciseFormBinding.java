/*
 * Groups the views of an input form, given by the caller: a submit button, a text input, two
 * icons, a progress bar and a message text. Nothing is inflated or found here, and there is no
 * root field.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ExerciseFormBinding implements Binding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView messageText;

    /**
     * Parameter order matches the field order, with leftIcon before rightIcon; both are ImageView,
     * so the compiler cannot catch a swap.
     */
    public ExerciseFormBinding(
            @NonNull Button submitButton,
            @NonNull EditText inputText,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView messageText
    ) {
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
    }
}
