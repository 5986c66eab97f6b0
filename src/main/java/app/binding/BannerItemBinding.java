/*
 * Inflates the banner_item layout without attaching it to the parent, checks that two child views
 * exist, and wraps the root as a CardView. The children are checked but not kept, so callers reach
 * them through rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class BannerItemBinding implements Binding {
    @NonNull
    public final CardView rootView;

    public BannerItemBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup parent) {
        final View root = inflater.inflate(R.layout.banner_item, parent, false);
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.tvComingSoon;
        // Checks run in the order tvComingSoon, then tvDescription, and missingId moves forward
        // before each lookup. If tvDescription is absent, the exception names tvDescription; if
        // tvComingSoon is absent, the second lookup never runs.
        if ((ImageView) ViewFinder.findChildViewById(R.id.tvComingSoon, root) != null) {
            missingId = R.id.tvDescription;
            if ((TextView) ViewFinder.findChildViewById(R.id.tvDescription, root) != null) {
                return new BannerItemBinding((CardView) root
                );
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
