/*
 * Holds the state of a course screen: the injected interactors and preferences, a LiveData for the
 * loaded CourseContainer, and one-shot events for messages, closing and navigation.
 */
package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.InternalLessonHelper
import app.helpers.ScreenResult
import app.interactors.CoursesInteractor
import app.interactors.ReferralInteractor
import com.weldalio.android.models.domain.CourseContainer

class CourseViewModel(
    val coursesInteractor: CoursesInteractor,
    val prefs: UserPreferences,
    val referralInteractor: ReferralInteractor,
    val enabled: Boolean,
    private val resourceManager: ResourceProvider,
    val internalLessonHelper: InternalLessonHelper
) : BaseViewModel() {
    var savedState: Parcelable? = null
    val courseContainer = MutableLiveData<CourseContainer>()
    val messageEvent = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<ScreenResult>()
    // The names that the course loaders use for the events above.
    val loadingEvent get() = booleanEvents
    /**
     * Returns the very same object as messageEvent, so a value posted under either name reaches
     * the observers of both.
     */
    val errorEvent get() = messageEvent
}
