/*
 * Handles clicks for two screens chosen by caseIndex. Index 0 calls openScreen on the dog-trainer
 * view model's pop interactor, and any other index logs the photo click and shows a photo picker.
 */
package app.ui.handlers

import android.view.View
import app.listeners.BaseScreenFragment
import app.referral.PhotoPickerSheet
import com.weldalio.android.presentation.view.fragments.ProfileEditFragment
import com.weldalio.android.presentation.view.fragments.dogtrainer.AskDogTrainerDescriptionFragment

class ViewClickListener(val target: BaseScreenFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as AskDogTrainerDescriptionFragment
                fragment.viewModel.popScreenInteractor.openScreen()
            }

            else -> {
                val fragment = target as ProfileEditFragment
                fragment.analytics.trackAction("click_editProfile_photo")
                // A new sheet is created on each click, and it is attached to the edit fragment's
                // child fragment manager using the sheet's own tag.
                val photoSheet = PhotoPickerSheet()
                photoSheet.show(fragment.childFragmentManager, photoSheet.tag)
            }
        }
    }
}
