/*
 * Builds the sixth-step view model from the fields of the fragment held in target, and forwards
 * picked media lists to the picker's host. Each method casts target to the type it needs, so a
 * target of the wrong type fails with a ClassCastException only when that method runs. get() reads
 * the fragment's fields at call time and returns a new view model on each call.
 */
package app.feature.action

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import mediapicker.MediaPickerLauncher
import mediapicker.MediaSelectionListener
import app.onboarding6.OnboardingPaywallData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment

class OnboardingNViewModelFactory(val target: Any) :
    ObjectProvider<OnboardingNSixthViewModel>, ActivityResultCallback<List<@kotlin.jvm.JvmSuppressWildcards Uri>> {

    override fun get(): OnboardingNSixthViewModel {
        // The lazyHelper value must be OnboardingPaywallData, or the cast below throws before the
        // view model exists.
        val fragment = target as OnboardingNSixthFragment
        return OnboardingNSixthViewModel(
            onboardingNScreenData = fragment.lazyHelper.value() as OnboardingPaywallData,
            preferenceManager = fragment.prefs,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            analyticsGateway = fragment.analytics,
        )
    }

    /**
     * The same target must also be a MediaPickerLauncher whose host is a MediaSelectionListener;
     * the picked list is passed on unchanged, even when empty.
     */
    override fun onActivityResult(result: List<@kotlin.jvm.JvmSuppressWildcards Uri>) {
        val imageCaptureFragment = target as MediaPickerLauncher
        (imageCaptureFragment.host as MediaSelectionListener).onMediaSelected(
            result
        )
    }
}
