/*
 * Builds a DogBehaviorResultViewModel for the fragment from its dogBehaviorInteractor and the
 * levelId and itemId of its result screen data, reading both from the fragment on each get.
 */
package app.ui.dogbehaviour

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment

internal class DogBehaviorResultProvider(
    val fragment: DogBehaviorResultFragment
) : ObjectProvider<DogBehaviorResultViewModel> {

    override fun get(): DogBehaviorResultViewModel {
        val screenData = fragment.result
        val dogBehaviorInteractor = fragment.dogBehaviorInteractor
        return DogBehaviorResultViewModel(
            dogBehaviorInteractor = dogBehaviorInteractor,
            levelId = screenData.levelId,
            itemId = screenData.itemId
        )
    }
}
