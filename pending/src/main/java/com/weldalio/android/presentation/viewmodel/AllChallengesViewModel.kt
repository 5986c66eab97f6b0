/*
 * Holds the course repository and two event streams, one for a list of challenge lessons and one
 * for the lesson the user picked; nothing in this class fills them.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import f5.CourseRepository
import app.base.SingleLiveEvent

class AllChallengesViewModel(
    val courseRepository: CourseRepository,
) : BaseViewModel() {

    val challengesLiveData = SingleLiveEvent<List<LessonItem>>()
    val selectedLesson = SingleLiveEvent<LessonItem>()
}
