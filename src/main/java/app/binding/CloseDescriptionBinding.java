/*
 * Holds a LinearLayout root with its close ImageView and description TextView, built either
 * directly or by bind, which looks each child up by id through ViewFinder and throws as soon as
 * one is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class CloseDescriptionBinding implements Binding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView description;

    public CloseDescriptionBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView close,
            @NonNull TextView description
    ) {
        this.root = root;
        this.close = close;
        this.description = description;
    }

    @NonNull
    public static CloseDescriptionBinding bind(@NonNull View root) {
        // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
        // before any child lookup runs.
        LinearLayout layout = (LinearLayout) root;

        ImageView close =
                (ImageView) ViewFinder.findChildViewById(R.id.ivClose, root);

        if (close == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.ivClose);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        TextView description =
                (TextView) ViewFinder.findChildViewById(R.id.tvDescription, root);

        if (description == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.tvDescription);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Reached only after both lookups returned non-null views, so the NonNull fields of a
        // binding made here hold real views.
        return new CloseDescriptionBinding(
                layout,
                close,
                description
        );
    }
}
