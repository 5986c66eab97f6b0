/*
 * Inflates the training_horizontal_item layout without attaching it, then binds it: a frame, a
 * RecyclerView and four text views must all be present, and they are checked one after another in
 * nested ifs. The frame is only checked. The other five views, and the root cast to
 * ConstraintLayout, go into the binding. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class HorizontalItemBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView subtitleTextB;

    @NonNull
    public final TextView allText;

    @NonNull
    public final TextView seeAllText;

    /**
     * The constructor order is root, list, allText, subtitleText, subtitleTextB, seeAllText, which
     * differs from the field order; inflate passes the views in this order.
     */
    public HorizontalItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView,
            @NonNull TextView allText,
            @NonNull TextView subtitleText,
            @NonNull TextView subtitleTextB,
            @NonNull TextView seeAllText
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.subtitleTextB = subtitleTextB;
        this.allText = allText;
        this.seeAllText = seeAllText;
    }

    @NonNull
    public static HorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent) {
        // With attachToRoot false, the caller adds the returned root to the parent itself; the
        // parent here only supplies layout params.
        final View root = inflater.inflate(R.layout.training_horizontal_item, parent, false);
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.flItemSubTitle;
        // The lookup order is flItemSubTitle, horizontalCourseItems, tvAll, tvItemSubTitle,
        // tvItemSubTitleB, tvSeeAllB. For example, if tvItemSubTitle is absent, missingId was set
        // to it just before its lookup, the later lookups are skipped, and the message names
        // tvItemSubTitle.
        if ((FrameLayout) ViewFinder.findChildViewById(R.id.flItemSubTitle, root) != null) {
            missingId = R.id.horizontalCourseItems;
            final RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(R.id.horizontalCourseItems, root);
            if (listView != null) {
                missingId = R.id.tvAll;
                final TextView allText = (TextView) ViewFinder.findChildViewById(R.id.tvAll, root);
                if (allText != null) {
                    missingId = R.id.tvItemSubTitle;
                    final TextView subtitleText = (TextView) ViewFinder.findChildViewById(R.id.tvItemSubTitle, root);
                    if (subtitleText != null) {
                        missingId = R.id.tvItemSubTitleB;
                        final TextView subtitleTextB = (TextView) ViewFinder.findChildViewById(R.id.tvItemSubTitleB, root);
                        if (subtitleTextB != null) {
                            missingId = R.id.tvSeeAllB;
                            final TextView seeAllText = (TextView) ViewFinder.findChildViewById(R.id.tvSeeAllB, root);
                            if (seeAllText != null) {
                                return new HorizontalItemBinding((ConstraintLayout) root, listView, allText, subtitleText, subtitleTextB, seeAllText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs; getResourceName gives the id's
        // package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
