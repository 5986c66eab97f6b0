/*
 * Binds a challenge list item from a view that is already inflated. A guideline and three text
 * views must all be found among its children; the three texts are kept, and the first id that is
 * not found is named in the exception. The lookups are nested, so each one runs only after the one
 * before it succeeded.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class ChallengeItemBinding implements Binding {
    @NonNull
    public final AppCompatTextView challengeText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Takes the views already found, in the order challenge, name, status, which is the order bind
     * passes them.
     */
    public ChallengeItemBinding(
            @NonNull AppCompatTextView challengeText,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView statusText
    ) {
        this.challengeText = challengeText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @NonNull
    public static ChallengeItemBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.guideline;
        // The order is guideline, tvChallenge, tvName, tvStatus. For example, if tvName is absent,
        // missingId holds tvName when the nested ifs fall through, and tvStatus is never looked
        // up.
        if ((Guideline) ViewFinder.findChildViewById(R.id.guideline, rootView) != null) {
            missingId = R.id.tvChallenge;
            final AppCompatTextView challengeText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvChallenge, rootView);
            if (challengeText != null) {
                missingId = R.id.tvName;
                final AppCompatTextView nameText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvName, rootView);
                if (nameText != null) {
                    missingId = R.id.tvStatus;
                    final AppCompatTextView statusText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvStatus, rootView);
                    if (statusText != null) {
                        // the root view must be a ConstraintLayout
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        return new ChallengeItemBinding(
                                challengeText,
                                nameText,
                                statusText
                        );
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // resource's full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
