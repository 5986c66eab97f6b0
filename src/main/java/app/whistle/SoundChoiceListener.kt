/*
 * Stores the picked dialog index in the shared IntRef and sends a raw click sound id through the
 * view model's selectedOption. Indexes 0 and 1 map to their own sounds, and any other index maps
 * to click3_3.
 */
package app.whistle

import android.content.DialogInterface
import com.weldalio.android.R
import kotlin.jvm.internal.Ref

class SoundChoiceListener(
    private val holder: Ref.IntRef,
    private val fragment: ClickerFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        holder.element = which
        val soundId =
            when (which) {
                0 -> R.raw.click1_1
                1 -> R.raw.click2_2
                else -> R.raw.click3_3
            }
        fragment.viewModel.selectedOption.send(soundId)
    }

}
