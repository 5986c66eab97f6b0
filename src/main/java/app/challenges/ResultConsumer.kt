/*
 * Sets up a newly created view model, chosen by kind. Kind 0 only casts it to
 * ProgramTipsViewModel. Any other kind launches a HealthCareLoadAction built with a null second
 * argument.
 */
package app.challenges

import androidx.core.util.Consumer as ObjectConsumer
import app.viewmodel.HealthCareListViewModel
import app.viewmodel.HealthCareLoadAction

class ResultConsumer(val kind: Int) : ObjectConsumer<Any> {
  override fun accept(t: Any) {
    when (kind) {
      0 -> {
        // nothing to initialize
        t as ProgramTipsViewModel
      }
      else -> {
        val viewModel = t as HealthCareListViewModel
        // start loading the list
        viewModel.launch(HealthCareLoadAction(viewModel, null))
      }
    }
  }
}
