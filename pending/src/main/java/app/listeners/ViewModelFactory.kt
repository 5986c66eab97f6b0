/*
 * Builds a view model for a screen fragment, choosing by kind: 0 builds a SettingsViewModel from
 * ProfileLocFragment's dependencies, and any other kind builds a CurrentRoleViewModel from
 * CurrentRoleOnBoardingKFragment's. Each get() call builds a new instance.
 */
package app.listeners

import app.provider.ObjectProvider

import app.onboarding5.CurrentRoleViewModel
import app.viewmodel.SettingsViewModel
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment

public class ViewModelFactory(
  private val target: BaseScreenFragment,
  private val kind: Int
) : ObjectProvider<Any> {
  public override fun get(): Any {
    when {
      this.kind == 0 -> {
        // The cast throws ClassCastException when target is not a ProfileLocFragment, so the
        // caller must pair kind and target.
        val fragment: ProfileLocFragment = this@ViewModelFactory.target as ProfileLocFragment
        return SettingsViewModel(analyticsGateway = fragment.analytics, settingsInteractor = fragment.settingsInteractor, prefs = fragment.prefs)
      }

      else -> {
        val fragment: CurrentRoleOnBoardingKFragment = this@ViewModelFactory.target as CurrentRoleOnBoardingKFragment
        // animationNavigator is passed as the push interactor and screenNavigator as the pop
        // interactor.
        return CurrentRoleViewModel(analyticsGateway = fragment.analytics, onboardingKScreenData = fragment.screenData, pushScreenInteractor = fragment.animationNavigator, popScreenInteractor = fragment.screenNavigator, preferenceManager = fragment.prefs, resourceManager = fragment.resourceManager)
      }
    }
  }
}
