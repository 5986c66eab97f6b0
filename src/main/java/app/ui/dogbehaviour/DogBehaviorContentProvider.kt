/*
 * Serves two fragment types with one object. get builds a DogBehaviorContentViewModel from a
 * DogBehaviorContentFragment's screen item and interactor, while onActivityResult treats the same
 * fragment as an EvmeLorSuccessFragment. Each method casts, so calling it with the other fragment
 * type throws ClassCastException.
 */
package app.ui.dogbehaviour

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listeners.BaseScreenFragment
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment

internal class DogBehaviorContentProvider(
    val fragment: BaseScreenFragment
) : ObjectProvider<DogBehaviorContentViewModel>, ActivityResultCallback<ActivityResult> {

    override fun get(): DogBehaviorContentViewModel {
        val dogBehaviorContentFragment = fragment as DogBehaviorContentFragment
        val item = dogBehaviorContentFragment.screenData.item
        return DogBehaviorContentViewModel(item, dogBehaviorContentFragment.dogBehaviorInteractor)
    }

    /**
     * The result's code and data go unread, so a cancelled result also leads to both openScreen
     * calls.
     */
    override fun onActivityResult(result: ActivityResult) {
        val evmeLorSuccessFragment = fragment as EvmeLorSuccessFragment
        evmeLorSuccessFragment.popScreenInteractor.openScreen()
        evmeLorSuccessFragment.popScreenInteractor.openScreen()
    }
}
