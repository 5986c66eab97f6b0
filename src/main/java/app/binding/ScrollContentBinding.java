/*
 * Builds a scrolling screen from three nested bindings (an AskTrainerBinding card, a
 * CardStartBinding and a CardContainerBinding3) plus an image, a list and the NestedScrollView,
 * all supplied by the caller.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ScrollContentBinding implements Binding {
    /**
     * Each nested binding carries its own views, so callers reach them through cardSection,
     * headerSection or footerSection.
     */
    @NonNull
    public final AskTrainerBinding cardSection;

    @NonNull
    public final CardStartBinding headerSection;

    @NonNull
    public final CardContainerBinding3 footerSection;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollView;

    public ScrollContentBinding(
            @NonNull AskTrainerBinding cardSection,
            @NonNull CardStartBinding headerSection,
            @NonNull CardContainerBinding3 footerSection,
            @NonNull ImageView imageView,
            @NonNull RecyclerView listView,
            @NonNull NestedScrollView scrollView
    ) {
        this.cardSection = cardSection;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.imageView = imageView;
        this.listView = listView;
        this.scrollView = scrollView;
    }
}
