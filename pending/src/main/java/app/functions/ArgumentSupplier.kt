/*
 * Returns a value chosen by kind. Kind 0 wraps the string data in UserPreferences with two null
 * arguments. Kind 1 returns the Context's cache directory. Kind 2 reads a MutableState as a
 * Boolean. Any other kind reads OnboardingEScreenData from the fragment's arguments.
 */
package app.functions

import android.content.Context
import android.os.Parcelable

import com.weldalio.android.presentation.view.fragments.onboardinge.CurrentRoleOnBoardingEFragment

import androidx.compose.runtime.MutableState

import app.onboarding4.OnboardingEScreenData

import app.analytics.UserPreferences
class ArgumentSupplier(
    val kind: Int,
    val data: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return UserPreferences(data as String, null, null)
            }
            1 -> {
                val cacheDir = (data as Context).cacheDir

                // mkdirs creates the directory again if it is missing. A null cacheDir becomes an
                // exception rather than a returned value.
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    return cacheDir
                }
                throw IllegalStateException("cacheDir == null")
            }
            2 -> {
                return (data as MutableState<*>).value as Boolean
            }
            else -> {
                val fragment = data as CurrentRoleOnBoardingEFragment
                val parcelable: Parcelable? =
                    fragment.requireArguments().getParcelable("OnboardingEScreenData")

                val onboardingEScreenData = parcelable as OnboardingEScreenData

                return onboardingEScreenData
            }
        }
    }
}
