/*
 * Holds an ImageView and a RecyclerView for one layout, both passed to the constructor and kept in
 * final fields that are never reassigned.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ImageListBinding implements Binding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    public ImageListBinding(
            @NonNull ImageView image,
            @NonNull RecyclerView list
    ) {
        this.image = image;
        this.list = list;
    }
}
