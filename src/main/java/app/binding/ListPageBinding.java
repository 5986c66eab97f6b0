/*
 * Groups the views of a list page, supplied by the caller: a frame, an image, a linear layout, a
 * progress bar, a title, a subtitle and a RecyclerView. Nothing is found or inflated here.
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

public final class ListPageBinding implements Binding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor order differs from the field order: frameLayout comes first and listView
     * last, after the two texts. titleText comes before subtitleText, and both are TextView, so
     * order alone keeps them apart.
     */
    public ListPageBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull RecyclerView listView
    ) {
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
