/*
 * Supplies the preference step of the fitness onboarding. It holds a LiveData list of nine
 * choices, each an id with a string and an icon resource, and logs an analytics event on every
 * resume.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.PreferenceItem
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import lorlaren.LorlaRenScreenData

class LorlaRenSevenViewModel(
    private val analytics: AnalyticsTracker,
    private val navigator: Router,
    private val router: ContentRepository,
    private val screenData: LorlaRenScreenData
) : BaseViewModel() {

    /**
     * Fires on each resume; the list below is built only once, when the view model is created.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEvent("screen_fitness_onboard_preference")
    }

    /**
     * postValue hands the list to the main thread later rather than setting it at once. Reading
     * the value right after construction can therefore give null, while observers receive the list
     * once it is dispatched.
     */
    val preferences = MutableLiveData<List<PreferenceItem>>().also {
        // Ids run "0" to "8" as strings, one below the resource suffix. For example, id "3" pairs
        // with photo_onboarding_l_7_point_4 and ic_pref_4, and sits at index 3 of the list.
        it.postValue(
            listOf(
                PreferenceItem("0", R.string.photo_onboarding_l_7_point_1, R.drawable.ic_pref_1),
                PreferenceItem("1", R.string.photo_onboarding_l_7_point_2, R.drawable.ic_pref_2),
                PreferenceItem("2", R.string.photo_onboarding_l_7_point_3, R.drawable.ic_pref_3),
                PreferenceItem("3", R.string.photo_onboarding_l_7_point_4, R.drawable.ic_pref_4),
                PreferenceItem("4", R.string.photo_onboarding_l_7_point_5, R.drawable.ic_pref_5),
                PreferenceItem("5", R.string.photo_onboarding_l_7_point_6, R.drawable.ic_pref_6),
                PreferenceItem("6", R.string.photo_onboarding_l_7_point_7, R.drawable.ic_pref_7),
                PreferenceItem("7", R.string.photo_onboarding_l_7_point_8, R.drawable.ic_pref_8),
                PreferenceItem("8", R.string.photo_onboarding_l_7_point_9, R.drawable.ic_pref_9)
            )
        )
    }


}
