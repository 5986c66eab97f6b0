package com.weldalio.android.presentation.view.fragments.skilldetails

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import app.interactors.SkillsUseCase as SkillData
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

    // The names that the screen and its list handlers use for the members above.
    val skillState get() = lessons
    var listState: Parcelable?
        get() = scrollState
        set(value) { scrollState = value }
    val scrollPosition get() = scrollState

    /** Reads the skills and shows the lessons of the one titled [courseHeader]; the spinner then hides. */
    fun loadSkills() = doWork {
        val skills = skillData.loadSkills(skillRepository.getSessionCount()).data.orEmpty()
        booleanEvents.value = false
        lessons.value = skills.firstOrNull { it.courseDataContainerTitle == courseHeader }?.courseElement?.lessons.orEmpty()
    }
}
