/*
 * Groups the views of a frame-rooted screen: a list, an image, a container, a progress bar and a
 * text view, all found by the caller and held as final fields.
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

public final class RecyclerFrameBinding2 implements Binding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    /**
     * The recycler view is the last parameter although it is the second field declared; callers
     * must pass arguments in parameter order, not field order.
     */
    public RecyclerFrameBinding2(@NonNull final FrameLayout rootView, @NonNull final ImageView image,
            @NonNull final LinearLayout container, @NonNull final ProgressBar progressBar,
            @NonNull final TextView textView, @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.image = image;
        this.container = container;
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
