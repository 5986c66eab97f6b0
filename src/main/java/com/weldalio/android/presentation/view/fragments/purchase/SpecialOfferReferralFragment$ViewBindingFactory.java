/*
 * Creates the view binding for the special-offer referral screen from a fragment whose view is
 * already inflated. invoke looks up seven child views in a fixed order, nesting each lookup inside
 * the previous success. It then wraps them with the root view in the binding that the fragment's
 * binding delegate returns.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.SpecialOfferReferralFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Binds the fragment's root view; fails on the first required view that is missing
public final class SpecialOfferReferralFragment$ViewBindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The argument must be a Fragment whose view exists; otherwise requireView throws
        // IllegalStateException.
        Fragment fragment = (Fragment) o;
        View view = fragment.requireView();
        // missingId is moved to each id just before that id is searched, so when a lookup returns
        // null it still names that view. For example, if btnContinue and ivClose are found but
        // ivLabel is absent, the message names ivLabel.
        int missingId = com.weldalio.android.R.id.btnContinue;
        Button btnContinue = (Button) view.findViewById(com.weldalio.android.R.id.btnContinue);
        if (btnContinue != null) {
            missingId = com.weldalio.android.R.id.ivClose;
            ImageView ivClose = (ImageView) view.findViewById(com.weldalio.android.R.id.ivClose);
            if (ivClose != null) {
                missingId = com.weldalio.android.R.id.ivLabel;
                ImageView ivLabel = (ImageView) view.findViewById(com.weldalio.android.R.id.ivLabel);
                if (ivLabel != null) {
                    missingId = com.weldalio.android.R.id.noThanks;
                    TextView noThanks = (TextView) view.findViewById(com.weldalio.android.R.id.noThanks);
                    if (noThanks != null) {
                        missingId = com.weldalio.android.R.id.tvDescription;
                        TextView tvDescription = (TextView) view.findViewById(com.weldalio.android.R.id.tvDescription);
                        if (tvDescription != null) {
                            missingId = com.weldalio.android.R.id.tvProgress;
                            TextView tvProgress = (TextView) view.findViewById(com.weldalio.android.R.id.tvProgress);
                            if (tvProgress != null) {
                                missingId = com.weldalio.android.R.id.tvSpecialOffer;
                                TextView tvSpecialOffer = (TextView) view.findViewById(com.weldalio.android.R.id.tvSpecialOffer);
                                if (tvSpecialOffer != null) {
                                    // The root view must be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new SpecialOfferReferralFragmentBinding((ConstraintLayout) view, btnContinue,
                                            ivClose, ivLabel, noThanks, tvDescription, tvProgress, tvSpecialOffer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a failed lookup, because every path where all views are
        // found returns above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SpecialOfferReferralFragment$ViewBindingFactory() {
        // Arity 1 matches the single fragment argument of invoke.
        super(1);
    }
}
