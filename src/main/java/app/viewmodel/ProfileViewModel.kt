/*
 * Holds the profile screen's lists in MutableLiveData, its counts, and the event holders that its
 * click handlers fill. Many properties are aliases whose getters return one shared backing object,
 * so writing through one name changes the others. The three Int aliases share pendingRequests,
 * primaryCourseData and obedienceItems share courseDataList, and tricks and tricksTab share
 * tricksList. openScreen routes share-tab rows to the certificate, influencer or URL events.
 */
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
import app.ui.holders.ScrollStateRestorer
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.models.domain.TrickItem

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

    /**
     * Backing store for openedScreen, clickState and lastOpenedTab; setting any one of them sets
     * all three.
     */
    var pendingRequests = 0

    val tricksOpenEvent = SingleLiveEvent<Unit>()

    val settingsOpenEvent = SingleLiveEvent<Unit>()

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
     * Plain list behind primaryCourseData and obedienceItems; unlike courseDataLiveData, replacing
     * it notifies no observer.
     */
    var courseDataList = listOf<CourseDataContainer>()

    /**
     * Plain list behind tricks and tricksTab.
     */
    var tricksList = listOf<TrickItem>()

    /**
     * Read through shareTab; no alias in this class writes it.
     */
    var settingsList = listOf<SettingItem>()

    /**
     * Returns settingsLiveData itself, so share observers see every settings list update rather
     * than a separate event.
     */
    val shareEvent get() = settingsLiveData

    val copyEvent = SingleLiveEvent<String>()

    val finishEvent = SingleLiveEvent<Unit>()

    val scrollState = ScrollStateRestorer()

    val lessonClickEvent = SingleLiveEvent<LessonItem>()

    val courseClickEvent = SingleLiveEvent<CourseDataContainer>()

    // The names that the profile screen, its tab listeners, its row handlers and its loader use
    // for the members above.
    var openedScreen: Int
        get() = pendingRequests
        set(value) { pendingRequests = value }
    var clickState: Int
        get() = pendingRequests
        set(value) { pendingRequests = value }
    var lastOpenedTab: Int
        get() = pendingRequests
        set(value) { pendingRequests = value }
    var primaryCourseData: List<CourseDataContainer>
        get() = courseDataList
        set(value) { courseDataList = value }
    var tricks: List<TrickItem>
        get() = tricksList
        set(value) { tricksList = value }
    /**
     * These read the plain lists directly and do not go through LiveData.
     */
    val obedienceItems get() = courseDataList
    val tricksTab get() = tricksList
    val shareTab get() = settingsList
    val primaryCourseDataLive get() = courseDataLiveData
    /**
     * Same LiveData as primaryCourseDataLive, so both names observe one course list.
     */
    val selectedTabItems get() = courseDataLiveData
    val tricksLive get() = tricksLiveData
    val trickItems get() = tricksLiveData
    /**
     * tricksLive, trickItems and shownLessons all return tricksLiveData.
     */
    val shownLessons get() = tricksLiveData
    val settingsLive get() = settingsLiveData
    /**
     * Same object as settingsLive and shareEvent.
     */
    val shareItems get() = settingsLiveData
    val scrollStateRestorer get() = scrollState
    val openLesson get() = lessonOpenEvent
    /**
     * openLesson and openLessonEvent both return lessonOpenEvent.
     */
    val openLessonEvent get() = lessonOpenEvent
    val openTrick get() = tricksOpenEvent
    val openCourse get() = courseClickEvent
    val openSettings get() = settingsOpenEvent
    /**
     * Also filled by the fallback branch of openScreen.
     */
    val openArticle get() = urlEvent
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Alias of isLoading.
     */
    val showProgress get() = isLoading
    val level12LessonCount = MutableLiveData<Int>()
    /**
     * masteredCount reads level12LessonCount, while trickMasteredCount below reads
     * level13LessonCount.
     */
    val masteredCount get() = level12LessonCount
    val level13LessonCount = MutableLiveData<Int>()
    val trickMasteredCount get() = level13LessonCount
    /**
     * Starts at 0, so observers get a value before any count is set.
     */
    val questAmount = MutableLiveData(0)
    /**
     * Same holder as skillsCountEvent.
     */
    val achievements get() = skillsCountEvent
    val showEmptyState = MutableLiveData<Boolean>()
    val events = MutableLiveData<Any?>()
    val openChallenge = SingleLiveEvent<Unit>()
    val openCertificate = SingleLiveEvent<Unit>()
    val openEditProfile = SingleLiveEvent<Unit>()
    val openPaywall = SingleLiveEvent<Unit>()
    val openInfluencer = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<String>()
    val shareCertificate = SingleLiveEvent<Unit>()

    /**
     * Posts Unit to openPaywall for the screen to observe.
     */
    fun onUpgradeClicked() {
        openPaywall.value = Unit
    }

    fun onEditClicked() {
        openEditProfile.value = Unit
    }

    /**
     * Called directly and also by openScreen for BE_INFLUENCER rows.
     */
    fun onOpenInfluencerCLick() {
        openInfluencer.value = Unit
    }

    fun openPage(course: CourseDataContainer) {
        courseClickEvent.value = course
    }

    /** A row of the share tab opens its screen: the certificate, become influencer, or else its page. */
    fun openScreen(item: SettingItem) {
        when (item.type) {
            Setting.CERTIFICATE -> openCertificate.value = Unit
            // Goes through onOpenInfluencerCLick, so both entry points post to openInfluencer.
            Setting.BE_INFLUENCER -> onOpenInfluencerCLick()
            else -> urlEvent.value = item.strUrl
        }
    }
}
