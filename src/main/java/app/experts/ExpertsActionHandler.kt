/*
 * Passes a callback value to one of two screens, chosen by the index. Index 0 treats the emitter
 * as the experts screen and the value as an open-chat command, and opens the Zendesk request
 * screen. Any other index treats the emitter as the special-offer screen and the value as a
 * Boolean that shows or hides its loading view. The emitter and value must match the index, or the
 * casts throw.
 */
package app.experts

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.experts.ExpertsFragment
import com.weldalio.android.presentation.view.fragments.experts.ExpertsViewModel
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment
import zendesk.support.request.RequestActivity

class ExpertsActionHandler(
    private val emitter: BaseScreenFragment,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                val fragment = this.emitter as ExpertsFragment

                val command = data as ExpertsViewModel.OpenChatCommand
                val isVet = command.isVet
                val requestId = command.requestId

                if (isVet) {
                    fragment.prefs.setFensaZoOpened(true)
                }

                val requestActivityBuilder = RequestActivity.builder()
                // A non-empty request id reopens that request; a null or empty id starts a new one
                // with the command's subject.
                if (!requestId.isNullOrEmpty()) {
                    requestActivityBuilder.withRequestId(requestId)
                } else {
                    requestActivityBuilder.withRequestSubject(command.subject)
                }

                requestActivityBuilder.show(fragment.requireContext())
            }

            else -> {
                val webView = this.emitter as SpecialOfferHFragment

                val unlocked = data as Boolean

                webView.viewBinding.loadingView.visibility = if (unlocked) View.VISIBLE else View.GONE
            }
        }
    }
}
