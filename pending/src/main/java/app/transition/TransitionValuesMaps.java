package app.transition;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookup tables of captured transition values and the views they belong to.
 */
public final class TransitionValuesMaps {

    /**
     * Mappings from a View in the view hierarchy to the associated TransitionValues for that View.
     */
    public final v.a_2<View, TransitionValues> viewValues = new v.a_2<>();

    /** Mappings from ids to Views that have those ids. */
    public final SparseArray<View> idValues = new SparseArray<>();

    /**
     * Views keyed by item id.
     */
    public final v.n_2<View> itemIdValues = new v.n_2<>();

    /**
     * Mappings from names to Views.
     */
    public final v.a_2<String, View> nameValues = new v.a_2<>();
}
