package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;


import binding.Binding;
import binding.ViewFinder;

/**
 * Binds a LinearLayout root holding two images, a new and an old link card, and two text views.
 */
public final class UrlButtonItemBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageV2;

    @NonNull
    public final CardView cardNew;

    @NonNull
    public final CardView cardOld;

    @NonNull
    public final TextView textNew;

    @NonNull
    public final TextView title;

    public UrlButtonItemBinding(@NonNull final LinearLayout rootView, @NonNull final AppCompatImageView image,
            @NonNull final AppCompatImageView imageV2, @NonNull final CardView cardNew,
            @NonNull final CardView cardOld, @NonNull final TextView textNew, @NonNull final TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.imageV2 = imageV2;
        this.cardNew = cardNew;
        this.cardOld = cardOld;
        this.textNew = textNew;
        this.title = title;
    }

    /**
     * Inflates url_button_item without attaching it to parent, then looks up each child by id.
     * Every child is required, and the first one not found aborts the whole binding.
     */
    @NonNull
    public static UrlButtonItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.url_button_item, parent, false);
        // Assigned only on the paths that break out of the block, so it is always set when the
        // code after the block runs.
        int missingId;
        // Leaves the block with the id of the first missing view
        lookup:
        {
            final AppCompatImageView image = (AppCompatImageView) ViewFinder.find(R.id.image, root);
            if(image == null) {
                missingId = R.id.image;
                break lookup;
            }
            final AppCompatImageView imageV2 = (AppCompatImageView) ViewFinder.find(R.id.imageV2, root);
            if(imageV2 == null) {
                missingId = R.id.imageV2;
                break lookup;
            }
            // cardNew is found under newCardLink and cardOld under oldCardLink, so the field names
            // and the ids differ.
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
            final TextView textNew = (TextView) ViewFinder.find(R.id.tvTextNew, root);
            if(textNew == null) {
                missingId = R.id.tvTextNew;
                break lookup;
            }
            final TextView title = (TextView) ViewFinder.find(R.id.tvTitle, root);
            if(title == null) {
                missingId = R.id.tvTitle;
                break lookup;
            }

            // Reached only when every lookup succeeded. The root must be a LinearLayout, or this
            // cast throws.
            return new UrlButtonItemBinding((LinearLayout) root, image, imageV2, cardNew, cardOld, textNew, title);
        }
        // The error names only the first missing id; views missing later in the lookup order are
        // not reported.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
