/*
 * Binds a link section that is already inflated: two cards and two texts must be present inside
 * the given view, and the root is cast to LinearLayout. The lookups are nested, so each runs only
 * after the one before it found its view, and the first absent view stops binding with an
 * exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class LinkCardsBinding implements Binding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardView newCard;

    @NonNull
    public final CardView oldCard;

    @NonNull
    public final TextView forumText;

    @NonNull
    public final TextView newText;

    /**
     * Parameters follow the field order; the two cards share a type, as do the two texts, so order
     * alone keeps each pair apart.
     */
    public LinkCardsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CardView newCard,
            @NonNull CardView oldCard,
            @NonNull TextView forumText,
            @NonNull TextView newText
    ) {
        this.rootLayout = rootLayout;
        this.newCard = newCard;
        this.oldCard = oldCard;
        this.forumText = forumText;
        this.newText = newText;
    }

    @NonNull
    public static LinkCardsBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.newCardLink;
        // The order is newCardLink, oldCardLink, tvDiscussionForum, tvTextNew. For example, if
        // oldCardLink is absent, missingId is oldCardLink when the ifs fall through, and the texts
        // are never looked up.
        final CardView newCard = (CardView) ViewFinder.findChildViewById(R.id.newCardLink, rootView);
        if (newCard != null) {
            missingId = R.id.oldCardLink;
            final CardView oldCard = (CardView) ViewFinder.findChildViewById(R.id.oldCardLink, rootView);
            if (oldCard != null) {
                missingId = R.id.tvDiscussionForum;
                final TextView forumText = (TextView) ViewFinder.findChildViewById(R.id.tvDiscussionForum, rootView);
                if (forumText != null) {
                    missingId = R.id.tvTextNew;
                    final TextView newText = (TextView) ViewFinder.findChildViewById(R.id.tvTextNew, rootView);
                    if (newText != null) {
                        // The root cast comes last, after all four lookups, so a root of the wrong
                        // type fails with ClassCastException rather than with the missing-view
                        // message.
                        return new LinkCardsBinding((LinearLayout) rootView, newCard, oldCard, forumText, newText
                        );
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
