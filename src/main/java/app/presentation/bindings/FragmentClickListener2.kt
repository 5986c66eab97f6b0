/*
 * Sends a click to one of four handlers, picked by kind: two of them step back from a screen, one
 * dismisses a date picker and one marks the done click on the success screen.
 */
package app.presentation.bindings

import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFourthFragment
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * kinds 0 to 2 each have their own branch, and any other value falls to the success screen. target
 * must be that branch's type, or the cast throws ClassCastException.
 */
class FragmentClickListener2(
    val target: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind selects which screen's click handler runs
        when(kind) {
            0 -> {
                val f = target as WorkoutContentFragment
                f.viewModel.popScreenInteractor.openScreen()
            }
            1 -> {
                // The picker's positive-button listeners are private to the library; the picker
                // is closed through its public dismiss.
                val m = target as MaterialDatePicker<*>
                m.dismiss()
            }
            2 -> {
                val f = target as OnboardingKFourthFragment
                f.viewModel.popScreenInteractor.openScreen()
            }
            else -> {
                val f = target as EvmeLorSuccessFragment
                // The value written is null, so only the write itself marks the done click and no
                // data goes with it.
                f.viewModel.doneClicked.value = null
            }
        }
    }
}
