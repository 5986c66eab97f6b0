/*
 * Keeps a frame root together with a list, an image, a container, a progress bar and two text
 * views, as supplied by the caller; the class only stores the references.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerProgressBinding2 implements Binding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView secondText;

    /**
     * The arguments follow a different order from the fields: image, container, progress bar, then
     * textView before secondText, with the recycler view last. The two TextView parameters sit
     * side by side, so swapping them still compiles.
     */
    public RecyclerProgressBinding2(@NonNull final FrameLayout rootView, @NonNull final ImageView image,
            @NonNull final LinearLayout container, @NonNull final ProgressBar progressBar,
            @NonNull final TextView textView, @NonNull final TextView secondText,
            @NonNull final RecyclerView recyclerView) {
        this.textView = textView;
        this.image = image;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.progressBar = progressBar;
        this.secondText = secondText;
    }
}
