/*
 * Holds the data for a training course screen: a course title string, a course repository, a user
 * preferences object, a single-event stream of course item lists and a nullable saved Parcelable.
 */
package com.weldalio.android.presentation.view.fragments.trainingcourse

import android.os.Parcelable
import app.analytics.UserPreferences
import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.repository.CourseRepository

class TrainingCourseViewModel(
    val courseDataTitle: String,
    val repository: CourseRepository,
    val analytics: UserPreferences
) : BaseViewModel() {
    val courseItems = SingleLiveEvent<List<CourseItem>>()


    var savedState: Parcelable? = null
}
