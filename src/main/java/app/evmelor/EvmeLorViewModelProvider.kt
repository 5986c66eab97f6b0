/*
 * Builds a new EvmeLorViewModel on each get() call from the fragment's fields, so the fragment's
 * args and members must be ready when get() is called.
 */
package app.evmelor

import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import app.provider.ObjectProvider
class EvmeLorViewModelProvider(
    val fragment: EvmeLorFragment
): ObjectProvider<EvmeLorViewModel> {

    override fun get(): EvmeLorViewModel {
        return EvmeLorViewModel(
            targetId = fragment.args.targetId,
            commentInteractor = fragment.userRepository,
            preferenceManager = fragment.prefs,
            resourceManager = fragment.imageUploader
        )
    }
}
