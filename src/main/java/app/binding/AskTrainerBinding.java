/*
 * Wraps the ask-trainer card: bind checks that the tvAskDogTrainer text exists inside the given
 * view, then keeps only the root, cast to CardView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class AskTrainerBinding implements Binding {
    @NonNull
    public final CardView rootView;

    public AskTrainerBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static AskTrainerBinding bind(@NonNull View rootView) {
        // The text is looked up only to prove it is there; a null lookup stops binding with a
        // message naming tvAskDogTrainer, and the root cast below never runs.
        if ((TextView) ViewFinder.findChildViewById(R.id.tvAskDogTrainer, rootView) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tvAskDogTrainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AskTrainerBinding((CardView) rootView);
    }
}
