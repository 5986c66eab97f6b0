/*
 * Holds the tricks state that loadTricksCoroutine fills. That function also uses coursesInteractor
 * and prefs. openLesson carries one lesson selection.
 */
package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.CoursesInteractor
import app.interactors.TricksInteractor
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TrickItem

class TricksViewModel(
    val tricksInteractor: TricksInteractor,
    val coursesInteractor: CoursesInteractor,
    val prefs: UserPreferences
) : BaseViewModel() {

    val tricks = MutableLiveData<List<TrickItem>>()
    val openLesson = SingleLiveEvent<LessonItem>()
    /**
     * Nullable Parcelable state that stays null until assigned. Nothing here reads or writes it.
     */
    var lessonState: Parcelable? = null

}
