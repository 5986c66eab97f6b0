/*
 * Backs the screen that describes how asking a dog trainer works. It carries the screen data,
 * content repository, router and user preferences, and on creation logs one analytics event tagged
 * with the source from the screen data.
 */
package com.weldalio.android.presentation.view.fragments.dogtrainer

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import dogtrainerscreen.AskDogTrainerDescriptionScreenData
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
class AskDogTrainerDescriptionViewModel(
    val askDogTrainerDescriptionScreenData: AskDogTrainerDescriptionScreenData,
    val contentRepository: ContentRepository,
    val router: Router,
    val analyticsTracker: AnalyticsTracker,
    val userSettings: UserPreferences,
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        analyticsTracker.track(
            "screen_chat_How_it_works",
            mapOf(
                "source" to askDogTrainerDescriptionScreenData.source
            )
        )
    }
}
