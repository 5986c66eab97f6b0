/*
 * Holds the challenge list state: loadChallengesCoroutine fills challenges through
 * challengesInteractor, and openLesson carries one chosen lesson.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ChallengesUseCase
import com.weldalio.android.models.domain.LessonItem

class AllChallengesViewModel(
    val challengesInteractor: ChallengesUseCase
) : BaseViewModel() {

    val challenges = SingleLiveEvent<List<LessonItem>>()
    val openLesson = SingleLiveEvent<LessonItem>()

}
