package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;


import binding.Binding;
import binding.ViewFinder;

/**
 * Binds a LinearLayout root to two link cards and three text views.
 */
public final class LinkTypeItemBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardNew;

    @NonNull
    public final CardView cardOld;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textNew;

    @NonNull
    public final TextView additionalSources;

    public LinkTypeItemBinding(@NonNull final LinearLayout rootView, @NonNull final CardView cardNew,
            @NonNull final CardView cardOld, @NonNull final TextView text, @NonNull final TextView textNew,
            @NonNull final TextView additionalSources) {
        this.rootView = rootView;
        this.cardNew = cardNew;
        this.cardOld = cardOld;
        this.text = text;
        this.textNew = textNew;
        this.additionalSources = additionalSources;
    }

    /**
     * Inflates link_type_item detached from parent. All five children are required, and any
     * missing id throws instead of returning.
     */
    @NonNull
    public static LinkTypeItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.link_type_item, parent, false);

        int missingId;
        // Leaves the block with the id of the first missing view
        lookup:
        {
            // cardNew comes from newCardLink and cardOld from oldCardLink; keep these pairs
            // together when editing ids.
            final CardView cardNew = (CardView) ViewFinder.find(R.id.newCardLink, root);
            if(cardNew == null) {
                missingId = R.id.newCardLink;
                break lookup;
            }
            final CardView cardOld = (CardView) ViewFinder.find(R.id.oldCardLink, root);
            if(cardOld == null) {
                missingId = R.id.oldCardLink;
                break lookup;
            }
            final TextView text = (TextView) ViewFinder.find(R.id.tvText, root);
            if(text == null) {
                missingId = R.id.tvText;
                break lookup;
            }
            final TextView textNew = (TextView) ViewFinder.find(R.id.tvTextNew, root);
            if(textNew == null) {
                missingId = R.id.tvTextNew;
                break lookup;
            }
            // The additionalSources field is looked up under vTvAdditionalSources.
            final TextView additionalSources = (TextView) ViewFinder.find(R.id.vTvAdditionalSources, root);
            if(additionalSources == null) {
                missingId = R.id.vTvAdditionalSources;
                break lookup;
            }

            // Reached only when no lookup failed. A root that is not a LinearLayout makes this
            // cast throw.
            return new LinkTypeItemBinding((LinearLayout) root, cardNew, cardOld, text, textNew, additionalSources);
        }
        // Resolves the first missing id to its resource name for the message.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
