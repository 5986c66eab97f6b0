/*
 * Groups the views of a search list, given by the caller: a submit button, a text input, a
 * RecyclerView, two icons, a progress bar and a message text. There is no root field or lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class SearchListBinding implements Binding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView messageText;

    /**
     * Parameters follow the field order, with the list between inputText and leftIcon; the two
     * icons share a type, so swapping them would still compile.
     */
    public SearchListBinding(
            @NonNull Button submitButton,
            @NonNull EditText inputText,
            @NonNull RecyclerView listView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView messageText
    ) {
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.listView = listView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
    }
}
