/*
 * Routes both dismissing and confirming the popup to the same finishProcess call on the
 * day-completed view model.
 */
package app.firstsession

import app.analytics.PopupCallback

class DayCompletedListener(
    private val directionsViewModel: FirstSessionDayCompletedViewModel
) : PopupCallback {

    override fun onDismiss() {
        directionsViewModel.finishProcess()
    }

    override fun onConfirm() {
        directionsViewModel.finishProcess()
    }
}
