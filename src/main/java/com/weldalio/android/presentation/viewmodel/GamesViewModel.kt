/*
 * Loads the games list into lessons and keeps the RecyclerView layout state so it can be restored
 * when the screen is rebuilt. The alias properties return the same objects under other names, so
 * posting or assigning through either name changes one shared value.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.RecommendedProductType
import androidx.recyclerview.widget.RecyclerView
import app.interactors.CoursesInteractor
import app.interactors.GamesRepositoryHolder
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
class GamesViewModel(
    val gamesRepository: GamesRepositoryHolder,
    val workoutRepository: CoursesInteractor,
    val userSettings: UserPreferences
) : BaseViewModel() {

    val lessons = MutableLiveData<List<LessonItem>>()

    /**
     * The saved layout manager state. It stays null until saveState runs, and also when the list
     * has no layout manager.
     */
    var listState: Parcelable? = null

    val productClickEvent = SingleLiveEvent<RecommendedProductType>()

    // The names that the games screen uses for the members above.
    val lessonsLiveData get() = lessons
    val recommendedProduct get() = productClickEvent
    /**
     * isVisible is the inherited booleanLiveEvent itself, so observing either name sees the same
     * posts.
     */
    val isVisible get() = booleanLiveEvent
    var savedState: Parcelable?
        get() = listState
        set(value) { listState = value }

    fun saveState(list: RecyclerView) {
        // If the layoutManager is null, the saved state is reset to null.
        listState = list.layoutManager?.onSaveInstanceState()
    }

    /** Reads the bundled games; the progress indicator hides once they are read. */
    fun loadLessons() = doWork {
        // lessons is updated only when data is non-null. A read with no data leaves the previous
        // list in place, while the progress indicator is still hidden.
        val result = gamesRepository.gamesRepository.getGames(false)
        isVisible.postValue(false)
        result.data?.let { lessons.postValue(it) }
    }
}
