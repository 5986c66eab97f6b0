package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import interactors.TestContentRepository

class TestContentViewModel(
    val testRepository: TestContentRepository
) : BaseViewModel() {

    val lessonListLiveData = MutableLiveData<List<LessonItem>>()

    /**
     * Kept in the view model so it outlives view recreation; null until saved.
     */
    var listState: Parcelable? = null
}
