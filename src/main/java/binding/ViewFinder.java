package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view by id among the descendants of a root view, as view-binding classes do.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of root with the id, or null when there is none. */
    @Nullable
    public static <T extends View> T findChildViewById(int id, @NonNull View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    @Nullable
    public static <T extends View> T find(int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    @Nullable
    public static <T extends View> T findChild(int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    @Nullable
    public static <T extends View> T findView(int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    @Nullable
    public static <T extends View> T findChildView(int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    /** The descendant of root with the id; a missing one is an error naming the id. */
    @NonNull
    public static <T extends View> T findRequiredView(int id, @NonNull View root) {
        T view = findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        return view;
    }
}
