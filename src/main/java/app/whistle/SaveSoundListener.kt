package app.whistle

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/** Keeps the click sound chosen in the sound dialog; the clicker plays it from then on. */
class SaveSoundListener(
    private val selectedSound: Ref.IntRef,
    private val fragment: ClickerFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Written to "clickerSound", the key that getAttempts() reads when the clicker is tapped.
        fragment.prefs.setThirdSessionSegmentDayTime(selectedSound.element)
        dialog?.dismiss()
    }
}
