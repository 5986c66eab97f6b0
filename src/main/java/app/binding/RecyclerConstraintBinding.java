/*
 * Holds a recycler view and its constraint root, exposing the root through getRoot so the object
 * can stand in for an AndroidX view binding; the caller supplies both views.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import binding.Binding;

public final class RecyclerConstraintBinding implements Binding, ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerConstraintBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
