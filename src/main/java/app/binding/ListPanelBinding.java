/*
 * Holds the views of a list panel: the same seven view types as ListPageBinding, stored in a
 * different field order and given by the caller, with no lookup step.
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

public final class ListPanelBinding implements Binding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameter list matches ListPageBinding's exactly: frameLayout first, then the image, the
     * linear layout, the progress bar, title, subtitle and the list last. So callers can pass the
     * same arguments to either class, and only the field order differs.
     */
    public ListPanelBinding(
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
        this.loadingBar = loadingBar;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
