/*
 * Handles a selected value by case: 0 posts the tapped element to a DogBehaviorItemFragment's view
 * model, and any other case treats it as an avatar id for a SplashViewModel, stores it and then
 * starts requests.
 */
package app.ui.dogbehaviour

import app.viewmodel.makeRequests
import app.viewmodel.SplashViewModel
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment

class ItemSelectionHandler(
    private val case: Int, private val property: Any
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (case) {

        0 -> (property as DogBehaviorItemFragment).run {
            viewModel.elementClickEvent.value = (p1 as DogBehaviorElementItem)
        }

        else -> (property as SplashViewModel).run {
            prefs.run {
                // The three preference changes apply only when the network is available, while the
                // avatar is set either way.
                if (connectionUtils.isNetworkAvailable()) {
                    setWifiOnly(true)
                    setSkipIntro(false)
                    setSoundEnabled(false)
                }

                val id = p1 as String?
                setAvatar(id)
            }

            doWork { makeRequests() }
        }
    }

}
