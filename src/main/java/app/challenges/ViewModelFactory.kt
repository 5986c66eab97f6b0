/*
 * Creates the view model for a fragment, chosen by kind. Kind 0 builds a ProgramTipsViewModel from
 * a program tips fragment's screen data, pop-screen interactor and analytics. Any other kind
 * builds a HealthCareListViewModel from a health care list fragment's provider.
 */
package app.challenges

import app.listeners.BaseScreenFragment
import app.provider.ObjectProvider
import app.viewmodel.HealthCareListViewModel
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramTipsFragment

class ViewModelFactory(val source: BaseScreenFragment, val kind: Int) :
    ObjectProvider<Any> {
  override fun get(): Any = when (kind) {
    0 -> {
      val fragment = source as ProgramTipsFragment
      ProgramTipsViewModel(
          fragment.screenData,
          fragment.popScreenInteractor,
          fragment.analytics
      )
    }
    else -> {
      HealthCareListViewModel((source as HealthCareListFragment).healthCareProvider)
    }
  }
}
