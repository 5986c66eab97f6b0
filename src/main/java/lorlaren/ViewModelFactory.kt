/*
 * Builds the age view model from the fifth fragment's own fields, so the view model shares that
 * fragment's screen data, preferences, navigators, analytics and resources.
 */
package lorlaren

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFifthFragment

class ViewModelFactory(private val fragment: LorlaRenFifthFragment) : ObjectProvider<LorlaRenAgeViewModel> {
    /**
     * Each call makes a new instance.
     */
    override fun get(): LorlaRenAgeViewModel = fragment.run {
        LorlaRenAgeViewModel(
            lorlaRenScreenData = screenData,
            preferenceManager = prefs,
            pushScreenInteractor = pushScreenInteractor,
            popScreenInteractor = popScreenInteractor,
            analyticsGateway = analytics,
            resourceManager = resourceManager
        )
    }
}
