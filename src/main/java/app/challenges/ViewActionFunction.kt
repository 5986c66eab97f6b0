/*
 * Runs a screen action chosen by kind. Kind 1 shows a no-connection dialog over an expensive offer
 * fragment. Every other kind, including 0, handles a quiz banner tap on a courses fragment: it
 * saves the list state, logs the click and opens the quiz start screen for the tapped quiz item.
 */
package app.challenges

import app.referral.NoConnectionDialogFragment
import app.ui.ListStateSaver
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.quizzes.QuizStartScreenData
import com.weldalio.android.models.domain.QuizContentItem
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment

class ViewActionFunction(val source: BaseScreenFragment, val kind: Int) :
    kotlin.Function1<Any?, Any?> {
  override operator fun invoke(p: Any?): Any? = when (kind) {
    1 -> {
      val fragment = source as ExpensiveOfferFragment
      val dialog = NoConnectionDialogFragment()
      dialog.show(fragment.childFragmentManager, dialog.tag)
      Unit
    }
    else -> {
      val fragment = source as MyCoursesFragment2
      val contentItem = p as QuizContentItem
      // The recycler view's state is stored in the view model under the key newState before the
      // quiz screen opens.
      fragment.viewModel.savedState =
          ListStateSaver.save(fragment.binding.recyclerView, "newState")
      val viewModel = fragment.viewModel
      val quizItem = contentItem.quizItem
      viewModel.analyticsGateway.trackEvent(
          "click_quiz_banner",
          mapOf(Pair("source", "main_screen"))
      )
      viewModel.pushScreenInteractor.openScreenWithAnimation(
          step = OnboardingStep.QUIZZES_START,
          coordinates = QuizStartScreenData(quizItem)
      )
      Unit
    }
  }
}
