/*
 * Gathers two CardCheckBoxView goals and a back ImageView from a view tree. bind finds each view
 * by id through ViewFinder and throws NullPointerException naming the id when a lookup returns
 * null, so a binding returned by bind holds no missing view. The constructor stores whatever it is
 * given without checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;
import com.weldalio.android.presentation.view.custom.CardCheckBoxView;

import binding.Binding;
import binding.ViewFinder;

public final class GoalSelectionBinding2 implements Binding {
    @NonNull
    public final CardCheckBoxView firstGoal;

    @NonNull
    public final CardCheckBoxView secondGoal;

    @NonNull
    public final ImageView back;

    public GoalSelectionBinding2(
            @NonNull CardCheckBoxView firstGoal,
            @NonNull CardCheckBoxView secondGoal,
            @NonNull ImageView back
    ) {
        this.firstGoal = firstGoal;
        this.secondGoal = secondGoal;
        this.back = back;
    }

    /**
     * Lookups run in a fixed order: first goal, second goal, back, then the title id. Each failed
     * lookup throws at once, so the message reports only the earliest absent view.
     */
    @NonNull
    public static GoalSelectionBinding2 bind(@NonNull View root) {

        // The cast assumes the view with cbFirstGoal is a CardCheckBoxView; a view of another type
        // throws ClassCastException, while a null result passes the cast and is handled below.
        CardCheckBoxView firstGoal =
                (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbFirstGoal, root);

        if (firstGoal == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.cbFirstGoal);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        CardCheckBoxView secondGoal =
                (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbSecondGoal, root);

        if (secondGoal == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.cbSecondGoal);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        ImageView back =
                (ImageView) ViewFinder.findChildViewById(R.id.ivBack, root);

        if (back == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.ivBack);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        TextView title =
                (TextView) ViewFinder.findChildViewById(R.id.tvTitle, root);

        if (title == null) {
            // binded views must be available, if not then something is amiss!
            String name = root.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        ScrollView scrollView = (ScrollView) root;

        return new GoalSelectionBinding2(
                firstGoal,
                secondGoal,
                back
        );
    }
}
