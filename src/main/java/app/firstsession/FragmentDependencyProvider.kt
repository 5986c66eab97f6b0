/*
 * Builds the view model for one of two fragments, picked by mode. Mode 0 assembles a
 * FirstSessionCongratsViewModel from the congrats fragment's screen data and collaborators. Any
 * other value assembles a SterilizationQuestionViewModel for the dog spayed fragment. Each call
 * creates a new instance, and the holder must be the fragment type that mode expects or the cast
 * throws ClassCastException.
 */
package app.firstsession

import app.zenbenix.KeyedZenbeNixVariant
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SterilizationQuestionViewModel
import app.provider.ObjectProvider
class FragmentDependencyProvider(val holder: BaseScreenFragment, val mode: Int) : ObjectProvider<Any> {

    override fun get(): Any {
        when(mode){
            0 -> {
                val fragment = holder as FirstSessionCongratsFragment
                // The value read from lazyScreenData must be a CongratsScreenData, or this cast
                // fails.
                val screenData = fragment.lazyScreenData.value as CongratsScreenData
                val screenAnimationNavigator = fragment.pushScreenInteractor
                val screenNavigator = fragment.popScreenInteractor
                val resourceManager = fragment.online
                val firstSessionDaysInteractor = fragment.unlockStepExecutor
                val analyticsGateway = fragment.analytics
                // Arguments are passed positionally, so their order must match the view model
                // constructor.
                return FirstSessionCongratsViewModel(
                    screenData,
                    screenAnimationNavigator,
                    screenNavigator,
                    resourceManager,
                    firstSessionDaysInteractor,
                    analyticsGateway
                )
            }
            else -> {
                val fragment = holder as DogSpayedFragment
                // Only zenbeNixParams from the KeyedZenbeNixVariant is passed on.
                val parcelAdapter = fragment.lazyAdapter.value as KeyedZenbeNixVariant
                val params = parcelAdapter.zenbeNixParams
                val feedingSchedulePlanInteractor = fragment.feedingSchedulePlanInteractor
                val analyticsGateway = fragment.analytics
                return SterilizationQuestionViewModel(params, feedingSchedulePlanInteractor, analyticsGateway)
            }
        }
    }

}
