/*
 * Backs the congrats screen shown after a first-session learning lesson. At construction it picks
 * subtitle and description strings from the day number and step number, and starts loading the
 * first-session lesson. When the user closes the screen, showCompletionResult logs the click and
 * pops this screen. Based on the loaded lesson's training and playtime statuses, it then pushes
 * the day-completed, well-done or bravo screen. onResume logs the screen view with the same Day
 * and content values.
 */
package app.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FirstSessionLessonItem

class FirstSessionCongratsViewModel(
    firstSessionCongratsScreenData: CongratsScreenData,
    private val pushScreenInteractor: ScreenAnimationNavigator,
    private val popScreenInteractor: ScreenNavigator,
    val resourceManager: ResourceProvider,
    private val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    /**
     * courseId holds the data's dayNumber and variant holds its stepNumber. Together the two
     * choose the texts below and fill the analytics Day and content keys.
     */
    val courseId = firstSessionCongratsScreenData.dayNumber
    val variant: Int = firstSessionCongratsScreenData.stepNumber

    val subtitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val title = MutableLiveData<String>()

    /**
     * Stays null until the doWork block below assigns it. While it is null, showCompletionResult
     * only logs the click and navigates nowhere.
     */
    private var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        // Only courseId 39 or 40 with variant 1 to 3 posts texts; any other pair leaves subtitle
        // and description without a value.
        when (courseId) {
            39 -> {
                when (variant) {
                    1 -> {
                        // postValue is used, so observers get the value on the main thread rather
                        // than immediately.
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_puppy_1))
                        description.postValue(resourceManager.getString(R.string.congrats_description_puppy_1))
                    }
                    2 -> {
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_puppy_2))
                        description.postValue(resourceManager.getString(R.string.congrats_description_puppy_2))
                    }
                    3 -> {
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_puppy_3))
                        description.postValue(resourceManager.getString(R.string.congrats_description_puppy_3))
                    }
                }
            }
            40 -> {
                when (variant) {
                    1 -> {
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_adult_1))
                        description.postValue(resourceManager.getString(R.string.congrats_description_adult_1))
                    }
                    2 -> {
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_adult_2))
                        description.postValue(resourceManager.getString(R.string.congrats_description_adult_2))
                    }
                    3 -> {
                        subtitle.postValue(resourceManager.getString(R.string.congrats_subtitle_adult_3))
                        description.postValue(resourceManager.getString(R.string.congrats_description_adult_3))
                    }
                }
            }
        }
        doWork {
            firstSessionLesson = getFirstSessionDaysInteractor.execute()
        }
    }

    fun showCompletionResult() {

        analyticsGateway.trackEvent("click_session_learning_rate_close",
            mapOf(
                "Day" to variant,
                "content" to courseId.toContentName()
            )
        )

        firstSessionLesson?.let { firstSessionLesson ->
            val isTrainingRequired = firstSessionLesson.trainingLessonItems.isNotEmpty()
            val isPlaytimeCompleted =
                firstSessionLesson.playtimeLessonItem.courseLessonStatus == CourseLessonStatus.COMPLETED

            // all returns true for an empty list, so with no training items this is true. Example:
            // no training items and an unfinished playtime give isTrainingCompleted true and
            // isPlaytimeCompleted false, which selects the well-done branch.
            val isTrainingCompleted =
                firstSessionLesson.trainingLessonItems.all { it.courseLessonStatus == CourseLessonStatus.COMPLETED }

            when {
                // Each branch pops this screen before pushing the next one, so the congrats screen
                // is replaced rather than left underneath.
                isTrainingCompleted && isPlaytimeCompleted -> {
                    popScreenInteractor.openScreen()
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FIRST_SESSION_DAY_COMPLETED
                    )
                }
                (isTrainingCompleted || !isTrainingRequired) && !isPlaytimeCompleted -> {
                    popScreenInteractor.openScreen()
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FIRST_SESSION_WELL_DONE
                    )
                }
                // Reached whenever required training is unfinished, whatever the playtime status.
                !isTrainingCompleted && isTrainingRequired -> {
                    popScreenInteractor.openScreen()
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FIRST_SESSION_BRAVO
                    )
                }
                else -> popScreenInteractor.openScreen()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent("screen_session_learning_rate",
            mapOf(
                "Day" to variant,
                "content" to courseId.toContentName()
            )
        )
    }

}
