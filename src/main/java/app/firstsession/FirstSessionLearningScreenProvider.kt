package app.firstsession

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel

class FirstSessionLearningScreenProvider(
  val key: Int,
  val screen: Any
) : Function0<Any> {
  /**
   * Key 0 returns the screen data stored in the fragment arguments; any other key tells the feeding
   * result that the plan restarts (its Loading state leads back to the first feeding screen) and
   * returns Unit.
   */
  override operator fun invoke(): Any {
    return when (key) {
      0 -> {
        val fragment = screen as FirstSessionLearningFragment
        // requireArguments throws if the fragment was created without arguments.
        fragment.requireArguments()
            .getParcelable<Parcelable>("FirstSessionLearningScreenData") as FirstSessionLearningScreenData
      }
      else -> {
        (screen as FeedingResultViewModel).resultState.postValue(FeedingResultViewModel.ResultState.Loading)
        Unit
      }
    }
  }
}
