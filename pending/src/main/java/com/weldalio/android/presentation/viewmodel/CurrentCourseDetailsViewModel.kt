/*
 * Holds state for the current course details screen: a LiveData for the course container, event
 * streams for the title, closing and challenge actions, and a nullable list state. This class
 * loads nothing itself, so the fields are filled from outside.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseContainer
import f5.LessonRepository
import app.analytics.UserRepository
import i7.CourseAction
import i7.DiscussionRepository
import app.base.SingleLiveEvent
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class CurrentCourseDetailsViewModel(
    val lessonRepository: LessonRepository,
    val courseSettings: UserPreferences,
    val userRepository: UserRepository,
    val isPuppy: Boolean,
    val resources: ResourceProvider,
    private val discussionRepository: DiscussionRepository
) : BaseViewModel() {

    val courseLiveData = MutableLiveData<CourseContainer>()
    val titleLiveData = SingleLiveEvent<String>()
    val closeEvents = SingleLiveEvent<Unit>()
    val challengeEvents = SingleLiveEvent<CourseAction>()
    var listState: Parcelable? = null
}
