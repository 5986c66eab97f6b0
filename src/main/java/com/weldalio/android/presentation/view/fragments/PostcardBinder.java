/*
 * Builds a PostcardFragmentBinding from a fragment's inflated view by looking up five required
 * child views in turn, and throws when any of them is missing. PostcardFragment hands it to its
 * view binding delegate.
 */
package com.weldalio.android.presentation.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.PostcardFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostcardBinder extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        // requireView throws IllegalStateException when the fragment has no view, so binding works
        // only while the view exists.
        View view = fragment.requireView();
        // i always holds the ID being looked up, so the error below names the first missing view;
        // if ivPostcard is absent, i is R.id.ivPostcard when the checks fall through.
        int i = com.weldalio.android.R.id.btnShare;
        Button btnShare = (Button) view.findViewById(com.weldalio.android.R.id.btnShare);
        if (btnShare != null) {
            i = com.weldalio.android.R.id.ivClose;
            ImageView ivClose = (ImageView) view.findViewById(com.weldalio.android.R.id.ivClose);
            if (ivClose != null) {
                i = com.weldalio.android.R.id.ivPostcard;
                ImageView ivPostcard = (ImageView) view.findViewById(com.weldalio.android.R.id.ivPostcard);
                if (ivPostcard != null) {
                    i = com.weldalio.android.R.id.tvSave;
                    TextView tvSave = (TextView) view.findViewById(com.weldalio.android.R.id.tvSave);
                    if (tvSave != null) {
                        i = com.weldalio.android.R.id.tvTitle;
                        TextView tvTitle = (TextView) view.findViewById(com.weldalio.android.R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root view is cast to ConstraintLayout, so a layout with another
                            // root type fails here with ClassCastException.
                            return new PostcardFragmentBinding((ConstraintLayout) view, btnShare, ivClose,
                                    ivPostcard, tvSave, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PostcardBinder() {
        // 1 is the lambda's arity: invoke takes the fragment.
        super(1);
    }
}
