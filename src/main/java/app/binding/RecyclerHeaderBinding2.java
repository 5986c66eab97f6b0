/*
 * Holds a RecyclerView, a title TextView and an ImageView, set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerHeaderBinding2 implements Binding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    /**
     * Parameters come as image, title, list, the reverse of the field declarations; each is
     * assigned by name, so that difference has no effect.
     */
    public RecyclerHeaderBinding2(
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull RecyclerView list
    ) {
        this.list = list;
        this.title = title;
        this.image = image;
    }
}
