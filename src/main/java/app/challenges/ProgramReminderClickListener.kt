/*
 * On any click, whichever view fired it, calls openScreen on the fragment view model's pop-screen
 * interactor.
 */
package app.challenges

import android.view.View
import app.interactors.ScreenNavigator
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

class ProgramReminderClickListener(val fragment: ProgramReminderFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.popScreenInteractor.openScreen()
    }

}
