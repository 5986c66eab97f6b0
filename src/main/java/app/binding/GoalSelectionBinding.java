/*
 * Exposes an inflated layout's continue button, three CardCheckBoxView goal options, a back image
 * and a no-goals text. The static bind resolves each child by resource id through ViewFinder in a
 * fixed order, then hands six of them to the constructor. A missing view, or a root that is not a
 * ScrollView, makes bind throw instead of returning.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;
import com.weldalio.android.presentation.view.custom.CardCheckBoxView;

import binding.Binding;
import binding.ViewFinder;

public final class GoalSelectionBinding implements Binding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardCheckBoxView firstGoal;

  @NonNull
  public final CardCheckBoxView secondGoal;

  @NonNull
  public final CardCheckBoxView thirdGoal;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView noGoalsText;

  public GoalSelectionBinding(@NonNull Button continueButton,
      @NonNull CardCheckBoxView firstGoal, @NonNull CardCheckBoxView secondGoal,
      @NonNull CardCheckBoxView thirdGoal, @NonNull ImageView backImage,
      @NonNull TextView noGoalsText) {
    this.continueButton = continueButton;
    this.firstGoal = firstGoal;
    this.secondGoal = secondGoal;
    this.thirdGoal = thirdGoal;
    this.backImage = backImage;
    this.noGoalsText = noGoalsText;
  }

  /**
   * Binds the child views of the given root; throws if a required one is missing.
   */
  @NonNull
  public static GoalSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it still holds the first id that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block, bypassing the return and reaching the
    // exception below. For example, if cbSecondGoal is absent, cbThirdGoal and the later ids are
    // never looked up.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewFinder.findRequiredView(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbFirstGoal;
      CardCheckBoxView cbFirstGoal = ViewFinder.findRequiredView(id, rootView);
      if (cbFirstGoal == null) {
        break missingId;
      }

      id = R.id.cbSecondGoal;
      CardCheckBoxView cbSecondGoal = ViewFinder.findRequiredView(id, rootView);
      if (cbSecondGoal == null) {
        break missingId;
      }

      id = R.id.cbThirdGoal;
      CardCheckBoxView cbThirdGoal = ViewFinder.findRequiredView(id, rootView);
      if (cbThirdGoal == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findRequiredView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNoGoals;
      TextView tvNoGoals = ViewFinder.findRequiredView(id, rootView);
      if (tvNoGoals == null) {
        break missingId;
      }

      // tvTitle is required too: a layout without it fails here even when all the goal views were
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findRequiredView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type then throws
      // ClassCastException instead of the missing-view exception.
      ScrollView root = (ScrollView) rootView;

      return new GoalSelectionBinding(btnContinue, cbFirstGoal, cbSecondGoal,
          cbThirdGoal, ivBack, tvNoGoals);
    }
    // Resolves the failed id to its package:type/entry name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
