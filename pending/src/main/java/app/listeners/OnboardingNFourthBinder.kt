/*
 * Builds the onboarding view model from the fragment's services and handles the photo capture
 * result by sending the saved photo on to cropping. The fragment must work both as the onboarding
 * fragment and as an image capture fragment, since each method casts it.
 */
package app.listeners

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.onboarding.dog.OnboardingNViewModel
import com.weldalio.android.presentation.view.fragments.onboardingn.fourth.OnboardingNFourthFragment
import java.io.File

class OnboardingNFourthBinder(private val fragment: BaseScreenFragment) : ActivityResultCallback<ActivityResult>, r4.h_2<OnboardingNViewModel> {

    /**
     * A new view model is made on every call, with the UI data taken from the fragment's lazy
     * value.
     */
    override fun get(): OnboardingNViewModel {
        val freeControllerFragment = fragment as OnboardingNFourthFragment
        return OnboardingNViewModel(
            uiData = freeControllerFragment.viewModelLazy.value,
            prefs = freeControllerFragment.prefs,
            pushScreenInteractor = freeControllerFragment.pushScreenInteractor,
            popScreenInteractor = freeControllerFragment.popScreenInteractor,
            analytics = freeControllerFragment.analytics,
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        val imageCaptureFragment = fragment as ImageCaptureFragment
        // A cancelled or failed capture stops here, so cropping only runs for RESULT_OK.
        if (result.resultCode != Activity.RESULT_OK) return
        // The photo is read from the path the fragment kept, not from the result intent, which is
        // not used.
        val imageUri = Uri.fromFile(File(imageCaptureFragment.currentPhotoPath))
        imageCaptureFragment.cropImage(imageUri, false)
    }
}
