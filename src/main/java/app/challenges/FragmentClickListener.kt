package app.challenges

import android.view.View
import app.billing.PurchaseInfo
import app.listener.LessonCompletionListener
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

/**
 * Handling a view's click event through
 * overriding the onClick function.
 */
class FragmentClickListener(
  /**
   * An action's id number.
   */
  val action: Int,
  /**
   * The object that has the actual control over
   * the event invoked click action.
   */
  val target: Any
) : View.OnClickListener {
  override fun onClick(view: View) {
    // The action selects the type the target must have. A target of any other type makes the cast
    // throw.
    when (action) {
      0 -> {
        val onClickInterval: ProgramIntervalFragment =
          target as ProgramIntervalFragment
        // Option 0 is stored and shown together, which keeps the view model and the UI in step.
        onClickInterval.viewModel.selectedIndex = (0)
        onClickInterval.showSelectedOption(0)
      }
      1 -> {
        (target as LessonCompletionListener).onLessonCompleteShown()
      }
      2 -> {
        val specialOfferTrial = target as SpecialOfferHFragment
        // The product id and source are fixed here, and the second argument is passed along with
        // them.
        specialOfferTrial.viewModel.purchaseProduct(
          PurchaseInfo(
            "doggy_android_annual_3dtrial",
            "Google play"
          ),
          "click_monetization_1button"
        )
      }
      else -> {
        val onClickBreed = target as BreedFragment

        // "Don't know" and "mixed" both leave no breed name; the radio state itself is what the
        // screen keeps for them.
        if (onClickBreed.dontKnowChecked || onClickBreed.mixedChecked) {
          onClickBreed.selectedBreed = null
        }

        // The screen is popped in every case, even when nothing was chosen.
        onClickBreed.popScreenInteractor.popScreen()
      }
    }
  }
}
