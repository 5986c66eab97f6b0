/*
 * Receives the answer to the microphone permission request and logs it under one event name as
 * "allow" or "don't_allow". When access is granted it starts listening. Otherwise it sets the
 * UI-state flag that shows the permission-required alert.
 */
package lordebex.ui

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment
import kotlinx.coroutines.flow.update

/**
 * Handles the result of the microphone permission request of [LordeBexFragment].
 */
class MicrophonePermissionHandler(
    private val fragment: LordeBexFragment,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // A missing RECORD_AUDIO entry gives null, which is treated as a denial, just like false.
        if (result[Manifest.permission.RECORD_AUDIO] == true) {
            trackPermissionAnswer(
                event = "microphone_permissions",
                answer = "allow",
                analyticInteractor = fragment.viewModel.analyticsGateway
            )
            fragment.viewModel.startListening()
        } else {
            trackPermissionAnswer(
                event = "microphone_permissions",
                answer = "don't_allow",
                analyticInteractor = fragment.viewModel.analyticsGateway
            )
            // update applies the copy to the current state atomically and leaves every other field
            // as it was.
            fragment.viewModel.uiStateFlow.update {
                it.copy(
                    // Show pop-up window offering to go to app settings
                    needToShowPermissionRequiredAlert = true
                )
            }
        }
    }
}
