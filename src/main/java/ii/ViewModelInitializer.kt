package ii

import app.provider.ObjectProvider
import app.viewmodel.LoginViewModel
import com.weldalio.android.presentation.view.fragments.LogInFragment

/** Builds the login screen's view model from what the screen was given. */
class ViewModelInitializer(private val fragment: LogInFragment) : ObjectProvider<LoginViewModel> {
    override fun get() = LoginViewModel(
        fragment.analyticsTracker,
        fragment.prefs,
        fragment.preferences,
        fragment.analytics,
        fragment.userRepository
    )
}
