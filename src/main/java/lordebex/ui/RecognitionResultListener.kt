package lordebex.ui

import app.navigation.Identifiable
import app.navigation.ResultCallback
import talsalix.AudioId
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexViewModel

/**
 * Restarts listening when the returned result is not an [AudioId] or its
 * [AudioId.isBarking] flag is set.
 */
class RecognitionResultListener(
    private val viewModel: LordeBexViewModel,
) : ResultCallback {
    override fun onResult(result: Identifiable) {
        val audioId = result as? AudioId
        // A result that is not an AudioId gives null, and null != false holds, so only a
        // non-barking AudioId stops listening.
        if (audioId?.isBarking != false) {
            viewModel.startListening()
        }
    }
}
