package com.weldalio.android.presentation.view.fragments.skilldetails

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import repository.SkillData
import app.analytics.UserPreferences
/**
 * Holds the lessons list and the scroll state. scrollState is null until assigned.
 */
class SkillDetailsViewModel(
    private val skillData: SkillData,
    private val skillRepository: UserPreferences,
    private val courseHeader: String
) : BaseViewModel() {
    val lessons = MutableLiveData<List<LessonItem>>()
    var scrollState: Parcelable? = null
}
