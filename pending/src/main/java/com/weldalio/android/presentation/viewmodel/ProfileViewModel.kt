/*
 * Holds the observable state of a profile screen in fields only. MutableLiveData lists of tricks,
 * settings and courses hold the latest list for observers, and SingleLiveEvent fields carry
 * one-off signals: open photo, edit, paywall, support or settings, logout, share, close, a chosen
 * breed or age as an Int, a name or email string, and a tapped lesson or course. Plain list fields
 * of the same element types sit beside that LiveData.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.models.domain.TrickItem
import app.base.SingleLiveEvent
import interactors.CourseRepository
import f5.LessonRepository
import interactors.TrickRepository
import app.analytics.UserRepository
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import storage.DogRepository
import storage.StoreManager
import tracking.EventTracker

class ProfileViewModel(
    val userRepository: UserPreferences,
    val analyticsTracker: AnalyticsTracker,
    val dogRepository: DogRepository,
    val settingsStore: TrickRepository,
    val courseRepository: UserRepository,
    val lessonRepository: LessonRepository,
    val trickRepository: CourseRepository,
    val storeRepository: StoreManager
) : BaseViewModel() {

    val openPhotoEvent = SingleLiveEvent<Unit>()
    val openEditEvent = SingleLiveEvent<Unit>()
    val selectedBreedEvent = SingleLiveEvent<Int>()
    val selectedAgeEvent = SingleLiveEvent<Int>()
    val trickListLiveData = MutableLiveData<List<TrickItem>>()
    val lessonClickEvent = SingleLiveEvent<LessonItem>()
    val settingListLiveData = MutableLiveData<List<SettingItem>>()
    val nameEvent = SingleLiveEvent<String>()
    val openPaywallEvent = SingleLiveEvent<Unit>()
    val openSupportEvent = SingleLiveEvent<Unit>()
    val openSettingsEvent = SingleLiveEvent<Unit>()
    val emailEvent = SingleLiveEvent<String>()
    val courseListLiveData = MutableLiveData<List<CourseDataContainer>>()
    /**
     * A plain counter that starts at zero.
     */
    var pendingCount = 0

    /**
     * These start as empty read-only lists, so new contents must be assigned as a whole list
     * rather than added to.
     */
    var courseList: List<CourseDataContainer> = listOf()
    var trickList: List<TrickItem> = listOf()

    var settingList: List<SettingItem> = listOf()

    val logoutEvent = SingleLiveEvent<Unit>()
    val shareEvent = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Each view model instance builds its own EventTracker.
     */
    val eventTracker = EventTracker()
    val lessonEvent = SingleLiveEvent<LessonItem>()
    val courseEvent = SingleLiveEvent<CourseDataContainer>()


}
