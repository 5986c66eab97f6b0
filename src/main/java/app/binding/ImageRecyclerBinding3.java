/*
 * Pairs an ImageView with a RecyclerView list; the constructor stores both references as given,
 * and the final fields keep that pairing fixed for the binding's lifetime.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ImageRecyclerBinding3 implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    public ImageRecyclerBinding3(
            @NonNull ImageView image,
            @NonNull RecyclerView list
    ) {
        this.image = image;
        this.list = list;
    }
}
