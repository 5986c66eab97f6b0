/*
 * Serves one fragment in two roles: as a supplier it builds the onboarding view model from
 * services read off the fragment, and as a permission-result callback it starts the camera once
 * the needed grants are present. Each method casts the same fragment to a different type, so the
 * fragment passed in must be both kinds for both methods to work.
 */
package app.listeners

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import app.onboarding4.DogParentOnBoardingViewModel
import com.weldalio.android.presentation.view.fragments.onboardinge.DogParentOnBoardingEFragment

class DogParentOnBoardingBinder(private val fragment: BaseScreenFragment) : ActivityResultCallback<Map<String, Boolean>>, r4.h_2<DogParentOnBoardingViewModel> {

    /**
     * Each call creates a new view model, and the UI data is read from dogParentData's value at
     * that moment, so the view model does not see later changes there.
     */
    override fun get(): DogParentOnBoardingViewModel {
        val dogParentOnBoardingFragment = fragment as DogParentOnBoardingEFragment
        return DogParentOnBoardingViewModel(
            analytics = dogParentOnBoardingFragment.analytics,
            uiData = dogParentOnBoardingFragment.dogParentData.value,
            pushScreenInteractor = dogParentOnBoardingFragment.pushScreenInteractor,
            popScreenInteractor = dogParentOnBoardingFragment.popScreenInteractor,
            prefs = dogParentOnBoardingFragment.prefs,
            resourceManager = dogParentOnBoardingFragment.resourceManager
        )
    }

    override fun onActivityResult(permissionResult: Map<String, Boolean>) {
        val dogParentOnBoardingFragment = fragment as ImageCaptureFragment
        // Q is API 29, so this branch covers API 30 and up, where only the camera grant is
        // checked. On API 29 and below, storage write must be granted too. A key missing from the
        // map reads as null, which is not true, so nothing launches.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (permissionResult[Manifest.permission.CAMERA] == true) {
                dogParentOnBoardingFragment.launchCamera()
            }
        } else if (permissionResult[Manifest.permission.CAMERA] == true && permissionResult[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            dogParentOnBoardingFragment.launchCamera()
        }
    }
}
