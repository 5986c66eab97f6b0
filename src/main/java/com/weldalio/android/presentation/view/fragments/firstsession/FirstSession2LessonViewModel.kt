/*
 * Holds the lesson from the screen data and exposes its content items and lesson type as LiveData
 * for FirstSession2LessonFragment, which also reaches the routers and the tracker through the
 * public properties.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.LessonType
import app.analytics.AnalyticsTracker
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

class FirstSession2LessonViewModel(
    val firstSession2LessonScreenData: FirstSession2LessonScreenData,
    val router: ProductsUseCaseDependency,
    val completionRouter: UseCaseDependency,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val contentItems = MutableLiveData<List<ContentItem>>()
    val lessonType = MutableLiveData<LessonType>()

    /**
     * Posts both values once, when the ViewModel is built; postValue hands them to the main
     * thread, and observers that attach later still receive the latest value.
     */
    init {
        launch {
            contentItems.postValue(firstSession2LessonScreenData.lesson.contentItems)
            lessonType.postValue(firstSession2LessonScreenData.lesson.lessonType)
        }
    }
}
