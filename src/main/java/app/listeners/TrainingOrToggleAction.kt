package app.listeners

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment

/**
 * Kind 0 expects TrainingWithoutTabsFragment and returns Unit; other kinds expect an Offset and
 * return a Boolean
 */
public class TrainingOrToggleAction(
  private val kind: Int,
  private val target: Any
) : (() -> Any) {
  public override operator fun invoke(): Any {
    when {
      this.kind == 0 -> {
        val fragment: TrainingWithoutTabsFragment = this@TrainingOrToggleAction.target as TrainingWithoutTabsFragment
        fragment.viewModel.pendingEvent.value = null
        // The list layout is saved under the key "newState"
        fragment.viewModel.savedState = fragment.viewBinding.trainings.saveLayoutState("newState")
        return Unit
      }

      else -> {
        // Sign bits cleared, the packed float pair is compared against the unspecified (NaN) marker
        return (this@TrainingOrToggleAction.target as Offset).isSpecified
      }
    }
  }
}
