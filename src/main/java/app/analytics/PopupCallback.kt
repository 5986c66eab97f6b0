package app.analytics

/**
 * Hears how the in-app review popup ends. Implementers override the names they use; each default
 * hands on to the next name, so every implementer hears the end of the flow: onCompleted (flow
 * finished) and onUnavailable (no review info) reach onDismiss, then onPopupDismissed, then
 * onClosed; onCancel reaches onPopupCancelled, then onClosed.
 */
interface PopupCallback {
    fun onShown() {}
    fun onConfirm() {}
    fun onCompleted() = onDismiss()
    fun onUnavailable() = onDismiss()
    fun onDismiss() = onPopupDismissed()
    fun onCancel() = onPopupCancelled()
    fun onPopupDismissed() = onClosed()
    fun onPopupCancelled() = onClosed()
    fun onClosed() {}
}
