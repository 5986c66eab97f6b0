/*
 * Exposes a course's description to the detail screen as one line of text, along with LiveData for
 * the course container and events for closing and navigating. The description is read once from
 * the screen data when the ViewModel is built. Every newline in it is swapped for a space before
 * it is posted, so observers never see the raw multi-line text.
 */
package com.weldalio.android.presentation.view.fragments.coursedetails

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseContainer
import common.CourseNavigation
import app.analytics.ResourceProvider
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import courses.CourseSettingsRepository
import coursescreens.CourseDetailScreenData
import app.base.SingleLiveEvent
import repository.CourseRepository

class CourseDetailViewModel(
    private val courseDetailScreenData: CourseDetailScreenData,
    private val courseRepository: CourseRepository,
    private val courseProgressRepository: UserPreferences,
    private val courseSettingsRepository: CourseSettingsRepository,
    private val courseAnalytics: AnalyticsTracker,
    private val courseResourceProvider: ResourceProvider
) : BaseViewModel() {

    val courseContainerLiveData = MutableLiveData<CourseContainer>()
    val descriptionLiveData = MutableLiveData<String>()
    val closeEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<CourseNavigation>()

    var savedState: Parcelable? = null

    init {
        // postValue lets the value be set off the main thread; observers get it on the main thread
        // later. For example, "Walk daily.\nStay calm." is posted as "Walk daily. Stay calm.".
        descriptionLiveData.postValue(
            courseDetailScreenData.courseContainer.description
                .replace(
                    newValue = " ",
                    oldValue = "\n"
                )
        )
    }
}
