/*
 * Binds the goals selection screen: bind walks eight child ids in a fixed order, stops at the
 * first one missing and throws an exception naming it. Otherwise it checks the root's type and
 * returns a binding with the continue button, four goal check boxes, the back image and the
 * no-goals text. The binding keeps neither the root nor the title view.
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

public final class GoalsSelectionBinding implements Binding {
  @NonNull

  public final Button continueButton;

  @NonNull
  public final CardCheckBoxView firstGoalCheckBox;

  @NonNull
  public final CardCheckBoxView fourthGoalCheckBox;

  @NonNull
  public final CardCheckBoxView secondGoalCheckBox;

  @NonNull
  public final CardCheckBoxView thirdGoalCheckBox;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView noGoalsText;

  /**
   * Parameter order puts the fourth goal before the second and third; all four are
   * CardCheckBoxView, so a misordered call still compiles.
   */
  public GoalsSelectionBinding(
      @NonNull Button continueButton,
      @NonNull CardCheckBoxView firstGoalCheckBox,
      @NonNull CardCheckBoxView fourthGoalCheckBox,
      @NonNull CardCheckBoxView secondGoalCheckBox,
      @NonNull CardCheckBoxView thirdGoalCheckBox,
      @NonNull ImageView backImage,
      @NonNull TextView noGoalsText) {
    this.continueButton = continueButton;
    this.firstGoalCheckBox = firstGoalCheckBox;
    this.fourthGoalCheckBox = fourthGoalCheckBox;
    this.secondGoalCheckBox = secondGoalCheckBox;
    this.thirdGoalCheckBox = thirdGoalCheckBox;
    this.backImage = backImage;
    this.noGoalsText = noGoalsText;
  }

  @NonNull
  public static GoalsSelectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it holds the id of the view that was not
    // found.
    int id = R.id.btnContinue;
    final Button continueButton = (Button) ViewFinder.findChildViewById(R.id.btnContinue, rootView);
    if (continueButton != null) {
      id = R.id.cbFirstGoal;
      final CardCheckBoxView firstGoalCheckBox = (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbFirstGoal, rootView);
      if (firstGoalCheckBox != null) {
        id = R.id.cbFourthGoal;
        final CardCheckBoxView fourthGoalCheckBox = (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbFourthGoal, rootView);
        if (fourthGoalCheckBox != null) {
          id = R.id.cbSecondGoal;
          final CardCheckBoxView secondGoalCheckBox = (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbSecondGoal, rootView);
          if (secondGoalCheckBox != null) {
            id = R.id.cbThirdGoal;
            final CardCheckBoxView thirdGoalCheckBox = (CardCheckBoxView) ViewFinder.findChildViewById(R.id.cbThirdGoal, rootView);
            if (thirdGoalCheckBox != null) {
              id = R.id.ivBack;
              final ImageView backImage = (ImageView) ViewFinder.findChildViewById(R.id.ivBack, rootView);
              if (backImage != null) {
                id = R.id.tvNoGoals;
                final TextView noGoalsText = (TextView) ViewFinder.findChildViewById(R.id.tvNoGoals, rootView);
                if (noGoalsText != null) {
                  // tvTitle must be present for bind to succeed, though the view found is not
                  // stored in the binding.
                  id = R.id.tvTitle;
                  final TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                  if (tvTitle != null) {
                    // The root must be a ScrollView; the cast checks it.
                    final ScrollView scrollView = (ScrollView) rootView;
                    // Reached only when all eight lookups succeed and the root passes the
                    // ScrollView cast; a root of another type throws ClassCastException instead of
                    // the missing-view error.
                    return new GoalsSelectionBinding(continueButton, firstGoalCheckBox, fourthGoalCheckBox, secondGoalCheckBox, thirdGoalCheckBox, backImage, noGoalsText
                    );
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with btnContinue present but cbFirstGoal missing, id is R.id.cbFirstGoal here, the
    // message names that resource, and cbFourthGoal onwards are never searched.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
