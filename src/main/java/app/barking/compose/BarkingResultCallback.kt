/*
 * Serves as one zero-argument callback whose action depends on kind. Kind 0 returns the
 * ResultScreenData stored in a BarkingResultFragment's arguments. Kind 1 logs a cancelled
 * microphone-settings answer and turns off the permission alert in a LordeBexViewModel's state.
 * Any other kind runs target as a plain function. A target of the wrong type for its kind fails
 * with a cast exception.
 */
package app.barking.compose

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexViewModel
import talsalix.ResultScreenData

class BarkingResultCallback(
    private val kind: Int,
    private val target: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val screenDataArg = (this.target as BarkingResultFragment).requireArguments()
                    .getParcelable<Parcelable>("BarkingResultScreenData") as ResultScreenData
                return screenDataArg
            }
            1 -> {
                (this.target as LordeBexViewModel).analyticsGateway
                    .trackEvent("microphone_permissions_settings", mapOf("answer" to "cancel"))
                val flow = (this.target as LordeBexViewModel).uiStateFlow
                // Loops on compare-and-set, so if another writer changes the state between the
                // read and the write, the copy is rebuilt from the new value instead of
                // overwriting it.
                while (true) {
                    val current = flow.value
                    val newState = current.copy(needToShowPermissionRequiredAlert = false)
                    if (flow.compareAndSet(current, newState)) return kotlin.Unit
                }
            }
            else -> {
                (this.target as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
