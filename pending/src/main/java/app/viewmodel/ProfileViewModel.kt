package app.viewmodel

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import app.interactors.CoursesInteractor
import app.interactors.SettingsUseCase
import app.interactors.SkillsUseCase
import app.interactors.TricksInteractor
import app.ui.holders.ScrollStateHolder
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.models.domain.TrickItem

/**
 * SingleLiveEvent fields carry one-shot actions for the profile screen. MutableLiveData fields
 * hold state that a newly attached observer gets again.
 */
class ProfileViewModel(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val lessonDao: LessonDao,
    val tricksInteractor: TricksInteractor,
    val settingsInteractor: SettingsUseCase,
    val skillsInteractor: SkillsUseCase,
    val coursesInteractor: CoursesInteractor,
    val courseDao: CourseDao
) : BaseViewModel() {

    var pendingRequests = 0

    val tricksOpenEvent = SingleLiveEvent<Unit>()

    val settingsOpenEvent = SingleLiveEvent<Unit>()

    /**
     * Counts are sent as one-shot events, so an observer that attaches later won't get a count
     * that was already emitted.
     */
    val skillsCountEvent = SingleLiveEvent<Int>()

    val coursesCountEvent = SingleLiveEvent<Int>()

    val tricksLiveData = MutableLiveData<List<TrickItem>>()

    val lessonOpenEvent = SingleLiveEvent<LessonItem>()

    val settingsLiveData = MutableLiveData<List<SettingItem>>()

    val titleEvent = SingleLiveEvent<String>()

    val backEvent = SingleLiveEvent<Unit>()

    val dismissEvent = SingleLiveEvent<Unit>()

    val retryEvent = SingleLiveEvent<Unit>()

    val urlEvent = SingleLiveEvent<String>()

    val courseDataLiveData = MutableLiveData<List<CourseDataContainer>>()

    /**
     * These plain lists sit beside the LiveData copies. Assigning them never notifies observers,
     * so the two can differ.
     */
    var courseDataList = listOf<CourseDataContainer>()

    var tricksList = listOf<TrickItem>()

    var settingsList = listOf<SettingItem>()

    val shareEvent = SingleLiveEvent<Unit>()

    val copyEvent = SingleLiveEvent<String>()

    val finishEvent = SingleLiveEvent<Unit>()

    val scrollState = ScrollStateHolder()

    val lessonClickEvent = SingleLiveEvent<LessonItem>()

    val courseClickEvent = SingleLiveEvent<CourseDataContainer>()
}
