package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import app.interactors.TestContentHolder as TestContentRepository

class TestContentViewModel(
    val testRepository: TestContentRepository
) : BaseViewModel() {

    val lessonListLiveData = MutableLiveData<List<LessonItem>>()

    /**
     * Kept in the view model so it outlives view recreation; null until saved.
     */
    var listState: Parcelable? = null

    // The names that the test content screen uses for the members above.
    val lessons get() = lessonListLiveData
    val loading get() = booleanEvents
    var savedState: Parcelable?
        get() = listState
        set(value) { listState = value }

    /** Reads the bundled test course; the spinner hides once it is read. */
    fun loadTestContent() = doWork {
        val result = testRepository.testContentRepository.getTestContent(true)
        loading.value = false
        result.data?.let { lessonListLiveData.value = it }
    }
}
