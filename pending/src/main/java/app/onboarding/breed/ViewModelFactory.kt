package app.onboarding.breed

import com.weldalio.android.presentation.view.fragments.onboardingn.seventh.OnboardingNSeventhFragment

class ViewModelFactory(private val target: Any?) {
    fun get(): Any {
        // Smart-cast: any other target throws ClassCastException here. The fragment fields are
        // read now, so they must already be set.
        target as OnboardingNSeventhFragment
        val value = target.screenData
        val preferenceManager = target.preferenceManager
        val pushScreenInteractor = target.pushScreenInteractor
        val popScreenInteractor = target.popScreenInteractor
        val analyticsGateway = target.analyticsTracker
        val dogBreedsInteractor = target.dogBreedsInteractor
        return OnboardingNSeventhViewModel(value, preferenceManager, pushScreenInteractor, popScreenInteractor, analyticsGateway, dogBreedsInteractor)
    }
}
