/*
 * Marks the element completed and saves it before emitting the click event, so observers see the
 * result only after the save returns.
 */
package app.ui.dogbehaviour

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.ResultItem

suspend fun DogBehaviorContentViewModel.onItemClickCoroutine(resultItem: ResultItem) {
    dogBehavior.courseLessonStatus = CourseLessonStatus.COMPLETED
    dogBehaviorInteractor.dogBehaviorRepository.saveBehaviorElement(dogBehavior)
    resultClickEvent.value = resultItem
}
